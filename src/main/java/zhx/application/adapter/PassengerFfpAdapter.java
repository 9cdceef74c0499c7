/*
 * Binds frequent-flyer card entries into a recycler list through the shared CommonAdapter base.
 * getViewBinding inflates the item layout for each new holder, and convert writes the card name
 * into that item's title on every bind.
 */
package zhx.application.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import zhx.application.bean.passenger.TravelerFfp;
import zhx.application.common.recycler.CommonAdapter;
import zhx.application.common.recycler.RecyclerHolder;
import zhx.application.databinding.ItemPassengerFfpBinding;

/**
 * 常旅客优惠卡适配器
 * 常旅客 FFP 选择适配器
 */

public class PassengerFfpAdapter extends CommonAdapter<TravelerFfp, ItemPassengerFfpBinding> {
    @Override
    protected ItemPassengerFfpBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemPassengerFfpBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void convert(RecyclerHolder holder, ItemPassengerFfpBinding binding, TravelerFfp data, int position) {
        binding.tvTitle.setText(data.getFfpName());
    }
}
