/*
 * Lets the user pick an identity document type and returns the choice to the caller. A caller
 * opens it through start, which wraps getIntent and startActivityForResult and passes an optional
 * list of CertTypeModel and a source flag. onBindView turns the bundle it gets into a list of type
 * codes and shows them in a vertical RecyclerView. The codes are either those of the given models
 * or one of two built-in lists picked by source. Tapping a row sets RESULT_OK with that row's code
 * under "certType" and closes, so the caller reads it in onActivityResult under the same request
 * code.
 */
package zhx.application.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import zhx.application.adapter.SelectCertTypeAdapter;
import zhx.application.bean.common.CertTypeModel;
import zhx.application.common.annotation.IdType;
import zhx.application.databinding.ActivitySelectCertBinding;

/**
 * 选择证件类型：列出给定的证件类型（没有给时用内置的列表），点一项后以 RESULT_OK 返回它的代码 "certType"。
 */
public class SelectCertTypeActivity extends zhx.application.base.BaseActivity<ActivitySelectCertBinding> {
    /** 乘机人（注册人）的证件类型 */
    public static final int SOURCE_PASSENGER = 1;
    /** 乘机人的其它证件类型 */
    public static final int SOURCE_PASSENGER_OTHER = 2;

    /**
     * The list goes in as a Serializable ArrayList under "certTypeModels". A null list is allowed
     * and leads to the built-in codes.
     */
    public static Intent getIntent(Context context, ArrayList<CertTypeModel> certTypeModels, int source) {
        Intent intent = new Intent(context, SelectCertTypeActivity.class);
        intent.putExtra("certTypeModels", certTypeModels);
        intent.putExtra("source", source);
        return intent;
    }

    public static void start(Activity activity, ArrayList<CertTypeModel> certTypeModels, int requestCode, int source) {
        activity.startActivityForResult(getIntent(activity, certTypeModels, source), requestCode);
    }

    @Override
    protected ActivitySelectCertBinding getViewBinding(LayoutInflater inflater, RelativeLayout rootView) {
        return ActivitySelectCertBinding.inflate(inflater, rootView, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onBindView(Bundle bundle) {
        ArrayList<CertTypeModel> certTypeModels = bundle == null ? null : (ArrayList<CertTypeModel>) bundle.getSerializable("certTypeModels");
        // A missing bundle or a missing "source" falls back to SOURCE_PASSENGER. Any value other
        // than SOURCE_PASSENGER_OTHER therefore gets the main title and the seven-code list.
        int source = bundle == null ? SOURCE_PASSENGER : bundle.getInt("source", SOURCE_PASSENGER);
        setTitleBarTitle(source == SOURCE_PASSENGER_OTHER ? "其它证件类型" : "证件类型");

        ArrayList<String> certTypes = new ArrayList<>();
        // A non-empty given list wins over source. With three models, the screen shows exactly
        // their three identityKind values in order, even when source is SOURCE_PASSENGER_OTHER
        // (only the title follows source).
        if (certTypeModels != null && !certTypeModels.isEmpty()) {
            for (CertTypeModel model : certTypeModels) {
                certTypes.add(model.getIdentityKind());
            }
        } else if (source == SOURCE_PASSENGER_OTHER) {
            certTypes.add(IdType.HZ);
            certTypes.add(IdType.HKP);
            certTypes.add(IdType.TWP);
        } else {
            certTypes.add(IdType.SFZ);
            certTypes.add(IdType.HZ);
            certTypes.add(IdType.YJ);
            certTypes.add(IdType.HO);
            certTypes.add(IdType.TB);
            certTypes.add(IdType.RPHK);
            certTypes.add(IdType.RPTW);
        }

        SelectCertTypeAdapter adapter = new SelectCertTypeAdapter(certTypeModels);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setDatas(certTypes);
        // The listener hands back the tapped code itself, so the result is the string as listed,
        // not a position.
        adapter.setOnItemClickListener((holder, certType, position) -> {
            Intent data = new Intent();
            data.putExtra("certType", certType);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
