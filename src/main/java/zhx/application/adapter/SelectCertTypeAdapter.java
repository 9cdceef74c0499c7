/*
 * Fills a RecyclerView of certificate-type rows from string items, with one view-binding layout
 * per row. Each row's title comes from IdTypeUtil.getString, given the model list passed at
 * construction together with the item string.
 */
package zhx.application.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import zhx.application.bean.common.CertTypeModel;
import zhx.application.common.annotation.IdTypeUtil;
import zhx.application.common.recycler.CommonAdapter;
import zhx.application.common.recycler.RecyclerHolder;
import zhx.application.databinding.ItemSelectCertTypeBinding;

/**
 * 证件类型适配器
 */
public class SelectCertTypeAdapter extends CommonAdapter<String, ItemSelectCertTypeBinding> {
    private ArrayList<CertTypeModel> certTypeModels;

    public SelectCertTypeAdapter(ArrayList<CertTypeModel> certTypeModels) {
        this.certTypeModels = certTypeModels;
    }

    @Override
    protected ItemSelectCertTypeBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false because the RecyclerView attaches each row itself.
        return ItemSelectCertTypeBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void convert(RecyclerHolder holder, ItemSelectCertTypeBinding dataBinding, String item, int position) {
        dataBinding.tvTitle.setText(IdTypeUtil.getString(certTypeModels, item));
    }
}
