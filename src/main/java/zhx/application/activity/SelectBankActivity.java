package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import zhx.application.R;
import zhx.application.adapter.SelectBankAdapter;
import zhx.application.bean.Bank;
import zhx.application.util.SharedPrefUtils;

/**
 * 选择发卡行: the common banks on top, then every bank under its initial letter. A choice returns
 * result code 100 with extras "bankName" and "cardbin" (the bank's code), as RegisterActivity and
 * BankLayout read them. The banks are also kept as JSON under "bank" (code to bank), from which
 * BankLayout shows the name of a stored code: saveBanks() stores them at start (DataUtil), before a
 * form with a bank field is built.
 */
public class SelectBankActivity extends BaseActivity {

    /** Name and code of each bank; a one-letter name is the heading of the banks after it. */
    private static final String[][] BANKS = {
            {"B", ""}, {"北京银行", "BOB"},
            {"G", ""}, {"工商银行", "ICBC"}, {"光大银行", "CEB"}, {"广发银行", "CGB"}, {"广州银行", "GZCB"},
            {"H", ""}, {"华夏银行", "HXB"},
            {"J", ""}, {"建设银行", "CCB"}, {"交通银行", "BOCOM"},
            {"M", ""}, {"民生银行", "CMBC"},
            {"N", ""}, {"农业银行", "ABC"},
            {"P", ""}, {"平安银行", "PAB"}, {"浦发银行", "SPDB"},
            {"S", ""}, {"上海银行", "BOS"}, {"盛京银行", "SJB"},
            {"X", ""}, {"兴业银行", "CIB"},
            {"Y", ""}, {"邮政储蓄银行", "PSBC"},
            {"Z", ""}, {"招商银行", "CMB"}, {"中国银行", "BOC"}, {"中信银行", "CITIC"},
    };

    /** The common-bank shortcuts of the layout and the bank each stands for. */
    private static final int[] HOT_IDS = {R.id.tv_ban_gongshangyinhang, R.id.tv_ban_guangzhouyinhang,
            R.id.tv_ban_jiansheyinhang, R.id.tv_ban_jiaotongyinhang, R.id.tv_ban_nongyeyinghang,
            R.id.tv_ban_shengjingyinhang, R.id.tv_ban_zhaoshangyinhang, R.id.tv_ban_zhongguoyinhang};
    /**
     * Must match HOT_IDS index for index, and each name must equal a bank name in BANKS exactly,
     * or tapping that shortcut finds no bank and does nothing.
     */
    private static final String[] HOT_NAMES = {"工商银行", "广州银行", "建设银行", "交通银行", "农业银行",
            "盛京银行", "招商银行", "中国银行"};

    private final List<Bank> banks = new ArrayList<>();
    /**
     * Keyed by code in BANKS order; only the shortcuts use it, looking a bank up by its name.
     */
    private final Map<String, Bank> bankMap = banksByCode();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (String[] row : BANKS) {
            banks.add(new Bank(row[0], row[1]));
        }

        ListView listView = findViewById(R.id.lv_select_bank);
        listView.setAdapter(new SelectBankAdapter(this, banks));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes banks directly, so the adapter must show every row of
                // BANKS, letter headings included, in the same order.
                choose(banks.get(position));
            }
        });
        for (int i = 0; i < HOT_IDS.length; i++) {
            final String name = HOT_NAMES[i];
            findViewById(HOT_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The names in BANKS are distinct, so at most one bank matches and choose()
                    // runs once.
                    for (Bank bank : bankMap.values()) {
                        if (bank.getBankName().equals(name)) {
                            choose(bank);
                        }
                    }
                }
            });
        }
    }

    /**
     * Overwrites any stored copy under "bank" with the JSON of banksByCode().
     */
    public static void saveBanks() {
        SharedPrefUtils.putString("bank", new Gson().toJson(banksByCode()));
    }

    /** The banks (not the letter rows) by their code. */
    private static Map<String, Bank> banksByCode() {
        Map<String, Bank> bankMap = new LinkedHashMap<>();
        for (String[] row : BANKS) {
            // Headings are one letter and bank names at least two characters, so this keeps only
            // the banks; the codes are distinct, so no entry replaces another.
            if (row[0].length() > 1) {
                bankMap.put(row[1], new Bank(row[0], row[1]));
            }
        }
        return bankMap;
    }

    private void choose(Bank bank) {
        Intent data = new Intent();
        data.putExtra("bankName", bank.getBankName());
        data.putExtra("cardbin", bank.getCardbin());
        // Callers check for result code 100, not RESULT_OK.
        setResult(100, data);
        finish();
    }
}
