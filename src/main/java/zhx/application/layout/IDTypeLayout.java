/*
 * Document-type field. A click opens SelectCertTypeActivity with the list and source from setData,
 * and the certType code that comes back is stored and shown by its label from that list.
 */
package zhx.application.layout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

import zhx.application.activity.SelectCertTypeActivity;
import zhx.application.bean.common.CertTypeModel;
import zhx.application.common.annotation.IdTypeUtil;

public class IDTypeLayout extends TextLayout {

    private ActivityResultLauncher<Intent> activityResultLauncher;
    private ArrayList<CertTypeModel> certTypeModels;
    private String idType;
    private int source;

    public IDTypeLayout(Context context) {
        this(context, null);
    }

    public IDTypeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Must be called before the first click and before setIdType, since both the launched activity
     * and the label lookup use certTypeModels.
     */
    public void setData(int source, ArrayList<CertTypeModel> certTypeModels) {
        this.certTypeModels = certTypeModels;
        this.source = source;
    }

    public IDTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(view -> {
            Intent intent = SelectCertTypeActivity.getIntent(getActivity(getContext()), certTypeModels, source);
            activityResultLauncher.launch(intent);
        });
        if (!isInEditMode()) {
            // Registered in the constructor because the Activity Result API requires it before the
            // activity starts. It is skipped in edit mode, where clicks have no launcher.
            activityResultLauncher = getActivity(getContext()).registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // Only RESULT_OK with data updates the field; the code comes from the
                        // "certType" extra.
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            setIdType(result.getData().getStringExtra("certType"));
                        }
                    });
        }
    }

    public void setIdType(String idType) {
        this.idType = idType;
        setTextText(IdTypeUtil.getString(certTypeModels, idType));
    }

    public String getIdType() {
        return idType;
    }
}
