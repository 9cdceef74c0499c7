/*
 * Holds the views of one flight result row for a RecyclerView: departure and arrival times and
 * cities, stop count, flight time, airline name and logo, price, provider, and the booking and
 * look-back labels. The constructor looks each view up once by id, so binding code can set the
 * views directly without searching the layout again.
 */
package zhx.application.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zhx.application.R;

public class DirectViewHolder extends RecyclerView.ViewHolder {

    TextView tvTotalPrice;
    TextView tvSearchProvider;
    TextView tvBook;
    TextView tvLookBack;
    TextView airlineName;
    ImageView air_line_img;
    TextView tvlab;
    TextView depCity;
    TextView flyTime;
    TextView arrCity;
    TextView depTime;
    TextView stopNum;
    TextView arrTime;

    /**
     * itemView must be inflated from a layout that contains these ids. Any id that is not found
     * leaves its field null.
     */
    public DirectViewHolder(View itemView) {
        super(itemView);
        depTime = (TextView) itemView.findViewById(R.id.depTime);
        depCity = (TextView) itemView.findViewById(R.id.depCity);
        stopNum = (TextView) itemView.findViewById(R.id.stopNum);
        flyTime = (TextView) itemView.findViewById(R.id.flyTime);
        arrTime = (TextView) itemView.findViewById(R.id.arrTime);
        arrCity = (TextView) itemView.findViewById(R.id.arrCity);
        tvTotalPrice = (TextView) itemView.findViewById(R.id.tvTotalPrice);
        tvSearchProvider = (TextView) itemView.findViewById(R.id.tvSearchProvider);
        tvBook = (TextView) itemView.findViewById(R.id.tvBook);
        air_line_img = (ImageView) itemView.findViewById(R.id.air_line_img);
        airlineName = (TextView) itemView.findViewById(R.id.airlineName);
        tvlab = (TextView) itemView.findViewById(R.id.tvlab);
        tvLookBack = (TextView) itemView.findViewById(R.id.tvLookBack);
    }
}
