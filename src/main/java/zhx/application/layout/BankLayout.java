/*
 * Bank picker field. A click opens SelectBankActivity, and the card bin that comes back is mapped
 * to a bank name through a map cached in shared preferences.
 */
package zhx.application.layout;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import zhx.application.activity.SelectBankActivity;
import zhx.application.bean.Bank;
import zhx.application.util.SharedPrefUtils;

public class BankLayout extends TextLayout {

    private String bankCode;

    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the activity is started, so this view must be built while its activity is being created.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    private Map<String, Bank> bankMap = null;

    public BankLayout(Context context) {
        this(context, null);
    }

    public BankLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BankLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(getContext()), SelectBankActivity.class);
            activityResultLauncher.launch(intent);
        });
        if (!isInEditMode()) {
            // Only result code 100 with data is accepted; the card bin arrives in the "cardbin"
            // extra.
            activityResultLauncher = getActivity(getContext()).registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == 100 && result.getData() != null) {
                    setBankCode(result.getData().getStringExtra("cardbin"));
                }
            });
            // The "bank" preference holds a JSON object keyed by card bin. When it is missing the
            // map stays null, and setBankCode stores codes but shows no names.
            String bankJson = SharedPrefUtils.getString(getContext(), "bank", null);
            if (bankJson != null) {
                bankMap = new Gson().fromJson(bankJson, new TypeToken<Map<String, Bank>>() {
                }.getType());
            }
        }
    }

    public void setBankCode(String cardBin) {
        bankCode = cardBin;
        // The code is kept even when no bank matches, and the displayed text is then left
        // unchanged.
        Bank bank = bankMap != null ? bankMap.get(cardBin) : null;
        if (bank != null)
            setTextText(bank.getBankName());
    }

    public String getBankCode() {
        return bankCode;
    }


}
