/*
 * Holds the views of one transit flight result row, looking each up once by its ID so binding code
 * can set them without searching the view tree again. The fields are package-private, so adapters
 * in the same package read and write them directly. Fields that the constructor does not assign
 * stay null until other code sets them.
 */
package zhx.application.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zhx.application.R;

public class TransitViewHolder extends RecyclerView.ViewHolder {
    TextView depTime, arrTime, stopNum, tvTransitPort,depCity, arrCity, flyTime, stopNum2,flyTime2;
    TextView depTime2, arrTime2, depCity2, arrCity2;
    TextView tvlab1, tvlab2, tvlab3;
    TextView airlineName, airlineName2,  tvTotalPrice,tvSearchProvider,  tvBook;
    TextView tvLookBack,tvLabelDirect2;
    ImageView air_line_img,air_line_img2;

    LinearLayout segmentList;

    public TransitViewHolder(View itemView) {
        super(itemView);
        // Each lookup requires the inflated row layout to contain that ID, or the field stays
        // null.
        depTime = itemView.findViewById(R.id.depTime);
        depCity = itemView.findViewById(R.id.depCity);
        stopNum = itemView.findViewById(R.id.stopNum);
        flyTime = itemView.findViewById(R.id.flyTime);
        arrTime = itemView.findViewById(R.id.arrTime);
        arrCity = itemView.findViewById(R.id.arrCity);
        tvlab1 = itemView.findViewById(R.id.tvlab1);
        air_line_img = itemView.findViewById(R.id.air_line_img);
        airlineName = itemView.findViewById(R.id.airlineName);
        tvTransitPort= itemView.findViewById(R.id.tvTransitPort);
        flyTime2= itemView.findViewById(R.id.flyTime2);
        airlineName2= itemView.findViewById(R.id.airlineName2);
        air_line_img2= itemView.findViewById(R.id.air_line_img2);
        tvTotalPrice= itemView.findViewById(R.id.tvTotalPrice);
        tvSearchProvider = itemView.findViewById(R.id.tvSearchProvider);
        tvBook= itemView.findViewById(R.id.tvBook);
        tvLookBack = itemView.findViewById(R.id.tvLookBack);

        segmentList = itemView.findViewById(R.id.segment_list);

    }
}
