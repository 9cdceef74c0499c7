/*
 * Add-or-edit screen for one frequent-flyer card, started by start() for a result with request
 * code 1. The caller passes the card to edit (or none, for a new card) and the list of cards
 * already held, and onBindView fills the type picker and number field from that card. Saving
 * checks the chosen type against the list and the number against the type's pattern from DataUtil,
 * then returns the updated card. Deleting returns the original card flagged for removal, and both
 * paths finish with RESULT_OK.
 */
package zhx.application.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import zhx.application.bean.appupdate.FfpInfo;
import zhx.application.bean.passenger.TravelerFfp;
import zhx.application.databinding.ActivityPassengerFfpEditBinding;
import zhx.application.util.CommonUtil;
import zhx.application.util.DataUtil;
import zhx.application.util.StringUtil;

public class PassengerFfpEditActivity extends zhx.application.base.BaseActivity<ActivityPassengerFfpEditBinding> {

    private TravelerFfp travelerFfp;
    private ArrayList<TravelerFfp> travelerFfps = new ArrayList<TravelerFfp>();
    public static Intent getIntent(AppCompatActivity context, TravelerFfp oldFfp,ArrayList<TravelerFfp> travelerFfps){
        Intent intent=new Intent(context, PassengerFfpEditActivity.class);
        intent.putExtra("travelerFfp",oldFfp);
        intent.putExtra("travelerFfps",travelerFfps);
        return intent;
    }
    public static void start(AppCompatActivity context, TravelerFfp oldFfp,ArrayList<TravelerFfp> travelerFfps){
        context.startActivityForResult(getIntent(context,oldFfp,travelerFfps),1);

    }
    @Override
    protected void onBindView(Bundle savedInstanceState) {
        // Reads back the same two keys getIntent writes. A missing card means add mode, where an
        // empty TravelerFfp is created so the save path has an object to fill.
        travelerFfp = (TravelerFfp) savedInstanceState.getSerializable("travelerFfp");
        travelerFfps = (ArrayList<TravelerFfp>) savedInstanceState.getSerializable("travelerFfps");
        if(travelerFfp == null){
            travelerFfp = new TravelerFfp();
            setTitleBarTitle("新增常客卡");
            binding.btnDelete.setVisibility(View.GONE);
        }else {
            setTitleBarTitle("修改常客卡");
            binding.btnDelete.setVisibility(View.VISIBLE);
        }
        binding.tlFfpType.setFfpCode(travelerFfp.getFfpCode());
        binding.tlFfpNo.setTextText(travelerFfp.getFfpNumber());
        binding.btnSave.setOnClickListener(v->edit());
        binding.btnDelete.setOnClickListener(v->delete());
    }

    @Override
    protected ActivityPassengerFfpEditBinding getViewBinding(LayoutInflater inflater, RelativeLayout container) {
        return ActivityPassengerFfpEditBinding.inflate(inflater,container,false);
    }

    /**
     * Hands back the card as it arrived plus a "delete" flag of true; a save result carries no
     * such flag, and both use RESULT_OK.
     */
    private void delete(){
        Intent data = new Intent();
        data.putExtra("travelerFfp",travelerFfp);
        data.putExtra("delete",true);
        setResult(Activity.RESULT_OK,data);
        finish();
    }
    public void edit(){
        String ffpCode = binding.tlFfpType.getFfpCode();
        String ffpNumber = binding.tlFfpNo.getTextString().trim();
        // The card being edited sits in the list with its own type, so keeping that type allows one
        // match (itself) and a second one is a duplicate; any other type allows none.
        if(travelerFfps!=null && !travelerFfps.isEmpty()){
        // The count is checked right after each entry, so the loop stops as soon as it reaches the
        // limit. Example: editing a type-A card in a list holding A and B and keeping A gives
        // limit 2 with one match, so it passes; switching to B gives limit 1 and fails on the B
        // entry.
        int countTime = 0;
        int limit = ffpCode.equals(travelerFfp.getFfpCode()) ? 2 : 1;
        for (TravelerFfp travelerffp: travelerFfps) {
            if(travelerffp.getFfpCode().equals(ffpCode)){
                countTime++;
            }
            if(countTime == limit){
                showErrorText("常客卡类型已存在！请重新选择");
                return;
            }
        }
      }

        List<FfpInfo> ffpCardTypeList = DataUtil.getFfpList();
        String rule = null;
        // The loop scans the whole list, so if several entries share the code, the last one's
        // pattern applies. With no match the rule stays null and any number is accepted.
        for(FfpInfo netData : ffpCardTypeList){
            //取所选常客卡类型的卡号校验规则
            if (ffpCode.equals( netData.getCode())) {
               rule = netData.getRegularExpression();
            }
        }
        if(rule != null && !CommonUtil.verifyForNummber(ffpNumber,rule)){
            binding.tlFfpNo.setErrorTitleColor();
            showErrorText("常客卡号错误！请重新输入");
            return;
        }
        // Only reached after both checks pass; the display name is looked up from the code rather
        // than read from the screen.
        travelerFfp.setFfpCode(ffpCode);
        travelerFfp.setFfpName(DataUtil.getFfpName(ffpCode));
        travelerFfp.setFfpNumber(ffpNumber);
        Intent data = new Intent();
        data.putExtra("travelerFfp",travelerFfp);
        setResult(Activity.RESULT_OK,data);
        finish();
    }
    /**
     * An empty text hides the label with INVISIBLE, so its space in the layout stays reserved.
     */
    private void showErrorText(String resId){
        binding.tvError.setText(resId);
        binding.tvError.setVisibility(StringUtil.isNotEmpty(resId) ? View.VISIBLE : View.INVISIBLE);
    }
}
