/*
 * Shows a form for adding or editing a frequent passenger (常用乘机人), checks it, then posts it to or
 * deletes it from the passengers endpoint and hands the outcome back to the caller through result
 * codes. start packs the source, an optional Passenger and the certificate types into the intent.
 * onBindView reads them back, fills defaults for a new passenger, wires listeners and calls
 * initPassenger to copy the model into the TextLayout fields. Changes to the ID type and number
 * fields adjust hints, required flags, the derived birthday and gender, and the isAdt flag that
 * checkOut reads later. Frequent-flyer entries are edited in PassengerFfpEditActivity and merged
 * back by reference through editingFfp. Saving runs checkOut, an optional duplicate-name
 * confirmation, then addOrUpdatePassengerHttp, which writes the form back into passenger before
 * posting.
 */
package zhx.application.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import zhx.application.R;
import zhx.application.adapter.PassengerFfpAdapter;
import zhx.application.base.BaseException;
import zhx.application.bean.common.CertTypeModel;
import zhx.application.bean.dialog.AlertModel;
import zhx.application.bean.passenger.Passenger;
import zhx.application.bean.passenger.TravelerFfp;
import zhx.application.bean.passenger.TravelerIdCard;
import zhx.application.common.annotation.IdTypeUtil;
import zhx.application.common.utils.dialog.DialogUtil;
import zhx.application.databinding.ActivityPassengerEditBinding;
import zhx.application.global.GPMap;
import zhx.application.global.GlobalConstants;
import zhx.application.http.HttpCallback;
import zhx.application.http.HttpUtil;
import zhx.application.layout.TextLayout;
import zhx.application.util.CommonUtil;
import zhx.application.util.JsonUtil;
import zhx.application.util.PinyinUtils;
import zhx.application.util.StringUtil;

public class PassengerEditActivity extends zhx.application.base.BaseActivity<ActivityPassengerEditBinding> {
    /** 普通乘机人 */
    public static final int COMMON = 1;
    /** 国内乘机人 */
    public static final int DOMESTIC = 2;
    /** 国际乘机人 */
    public static final int INTER = 3;

    /**
     * The model behind the form. Whether its id is empty decides whether delete does anything and
     * whether a save returns result code 1 or 3. addOrUpdatePassengerHttp overwrites its fields
     * from the form before posting.
     */
    private Passenger passenger;
    /** 来源：COMMON (1)、DOMESTIC (2) 或 INTER (3) */
    private int source;
    /**
     * Only idNoTextChanged changes this, and only for an 18-digit China ID that passes the format
     * check. It starts true, so saving is blocked only after an under-18 age has been computed.
     */
    private boolean isAdt = true;
    /**
     * The secondary ID type loaded by initPassenger. The secondary-type listener compares against
     * it to decide whether the dependent fields must be cleared.
     */
    private String lastOtherIdType;
    /**
     * Created in initPassenger, so initPassenger has to run before onBindView sets the adapter's
     * click listener.
     */
    private PassengerFfpAdapter ffpAdapter;
    /** The frequent-flyer entry opened for editing, or null when adding a new one. */
    private TravelerFfp editingFfp;
    /**
     * May be null. idTypeChanged then hides the secondary ID fields, and the error text for other
     * ID types is looked up here.
     */
    private ArrayList<CertTypeModel> certTypeModels;

    /**
     * Opens the form in add mode, because no passenger is passed.
     */
    public static void start(AppCompatActivity activity, int source, ArrayList<CertTypeModel> certTypeModels, int requestCode) {
        start(activity, source, null, certTypeModels, requestCode);
    }

    /**
     * The caller receives result code 1 after an update, 2 after a delete and 3 after an add, each
     * with an Intent carrying the data.
     */
    public static void start(AppCompatActivity activity, int source, Passenger passenger, ArrayList<CertTypeModel> certTypeModels, int requestCode) {
        Intent intent = new Intent(activity, PassengerEditActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("passenger", passenger);
        intent.putExtra("certTypeModels", certTypeModels);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ActivityPassengerEditBinding getViewBinding(LayoutInflater inflater, RelativeLayout parent) {
        return ActivityPassengerEditBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBindView(Bundle bundle) {
        // Reads back the extras written by start. A missing source falls back to COMMON.
        source = bundle.getInt("source", COMMON);
        passenger = (Passenger) bundle.getSerializable("passenger");
        certTypeModels = (ArrayList<CertTypeModel>) bundle.getSerializable("certTypeModels");
        Log.d("certTypeModels",JsonUtil.serialize(certTypeModels));
        setTitleBarRightHome();

        // With no passenger passed, a new one is built with defaults: ID type sfz, gender 1,
        // nationality CN and one blank ID card. The blank card gives initPassenger a first card to
        // read. The delete button is hidden because there is nothing on the server to delete yet.
        if (passenger == null) {
            passenger = new Passenger();
            // 身份证
            passenger.setIdType("sfz");
            // 男
            passenger.setGender(1);
            // 国籍
            passenger.setNationality("CN");
            ArrayList<TravelerIdCard> travelerIdCards = new ArrayList<>();
            travelerIdCards.add(new TravelerIdCard("", "", "", "CN", ""));
            passenger.setTravelerIdCards(travelerIdCards);
            binding.btnDelete.setVisibility(View.GONE);
            titleBarBinding.tvTitle.setText("添加常用乘机人");
        } else {
            binding.btnDelete.setVisibility(View.VISIBLE);
            titleBarBinding.tvTitle.setText("修改常用乘机人");
        }


        // Toggles the collapsible other-information section. Visibility is read again after it is
        // set, so the arrow icon matches the new state.
        binding.tvOtherTitle.setOnClickListener(v -> {
            binding.llOther.setVisibility(binding.llOther.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            binding.tvOtherTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, binding.llOther.getVisibility() == View.VISIBLE ? R.drawable.gray_up : R.drawable.gray_down, 0);
        });
        // Same toggle for the frequent-flyer section.
        binding.tvFfpTitle.setOnClickListener(v -> {
            binding.llFfp.setVisibility(binding.llFfp.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            binding.tvFfpTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, binding.llFfp.getVisibility() == View.VISIBLE ? R.drawable.gray_up : R.drawable.gray_down, 0);
        });

        // The ID type selector gets its list of types before initPassenger sets the current value.
        binding.tlIdType.setData(zhx.application.activity.SelectCertTypeActivity.SOURCE_PASSENGER,certTypeModels);
        TextLayout.setButtonEnabled(binding.btnSave,
                binding.tlFirstName, binding.tlLastName, binding.tlIdType, binding.tlIdNo, binding.tlBank, binding.tlPhone,
                binding.tlOtherFirstName, binding.tlOtherLastName, binding.tlOtherBirthday,
                binding.tlOtherGender, binding.tlOtherNation, binding.tlOtherValidity,
                binding.tlOtherIssue, binding.tlOtherIdType, binding.tlOtherIdNo);

        // These listeners are registered before initPassenger fills the fields.
        binding.tlIdType.setOnTextChangeListener((layout, s) -> idTypeChanged());
        binding.tlIdNo.setOnTextChangeListener((layout, s) -> idNoTextChanged());
        // When the secondary ID type differs from lastOtherIdType, the number field switches to
        // the new type. Validity, issuing nation and number are cleared because they belonged to
        // the previous document.
        binding.tlOtherIdType.setOnTextChangeListener((layout, s) -> {
            if (!StringUtil.contentEquals(lastOtherIdType, binding.tlOtherIdType.getIdType())) {
                binding.tlOtherIdNo.setIdType(binding.tlOtherIdType.getIdType());
                binding.tlOtherValidity.setDate("");
                binding.tlOtherIssue.setNationId("");
                binding.tlOtherIdNo.setTextText("");
            }
        });

        // Must run before the launcher and click-listener setup below, because it creates
        // ffpAdapter.
        initPassenger();

        //启动新的Activity
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled result, or one with no data, leaves the list unchanged. A result with no
            // travelerFfp extra is ignored as well.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                TravelerFfp ffp = (TravelerFfp) result.getData().getSerializableExtra("travelerFfp");
                if (ffp == null) return;
                //验证是否为删除操作
                boolean delete = result.getData().getBooleanExtra("delete", false);
                // Only the entry that was opened for editing is removed. The loop breaks
                // straight after the removal, so the iterator is never advanced past a modified
                // list.
                if (delete && passenger.getTravelerFfps() != null) {
                    // Entries are matched by reference, not by equals, so two entries with the
                    // same code and number stay distinct.
                    for (TravelerFfp mlp : passenger.getTravelerFfps()) {
                        if (mlp == editingFfp) {
                            passenger.getTravelerFfps().remove(mlp);
                            break;
                        }
                    }
                    // Returns straight after the refresh so a delete result never falls through
                    // into the merge below.
                    ffpAdapter.setDatas(passenger.getTravelerFfps());
                    return;
                }
                //常旅客里是否已经存在的上面选择的ffp，如果有就覆盖
                ArrayList<TravelerFfp> ffps = passenger.getTravelerFfps();
                // The entry opened for editing is overwritten. A returned ffp with no match is
                // appended, and a new list is created only when there was none.
                boolean matched = false;
                if (ffps != null && !ffps.isEmpty()) {
                    for (TravelerFfp f : ffps) {
                        // The returned values are copied onto the existing object, so the entry
                        // keeps its place in the list.
                        if (f == editingFfp) {
                            f.setTravelerId(passenger.getId());
                            f.setFfpCode(ffp.getFfpCode());
                            f.setFfpName(ffp.getFfpName());
                            f.setFfpNumber(ffp.getFfpNumber());
                            matched = true;
                            break;
                        }
                    }
                }
                if (!matched) {
                    // An existing list is reused even when empty. A new list is created only when
                    // passenger had none.
                    ArrayList<TravelerFfp> travelerFfps = ffps != null ? ffps : new ArrayList<>();
                    ffp.setTravelerId(passenger.getId());
                    travelerFfps.add(ffp);
                    passenger.setTravelerFfps(travelerFfps);
                }
                ffpAdapter.setDatas(passenger.getTravelerFfps());
            }
        });

        // Remembers which entry was tapped, so the result handler can overwrite or remove exactly
        // that object. The full current list goes to the editor as well.
        ffpAdapter.setOnItemClickListener((holder, data, position) -> {
            editingFfp = data;
            launcher.launch(PassengerFfpEditActivity.getIntent(getBaseActivity(), data, passenger.getTravelerFfps()));
        });

        //保存
        binding.btnSave.setOnClickListener(v -> addOrUpdatePassenger());
        //删除
        binding.btnDelete.setOnClickListener(v -> deletePassenger());
        //添加常旅客
        binding.btnAddFfp.setOnClickListener(v -> {
            // Clearing editingFfp means no non-null entry can match, so the returned entry is
            // appended.
            editingFfp = null;
            launcher.launch(PassengerFfpEditActivity.getIntent(getBaseActivity(), null, passenger.getTravelerFfps()));
        });
    }

    /**
     * Derives data from an 18-digit China ID number. Characters 7–14 give the birth date, and the
     * parity of the 17th gives gender. Example: "…19900515…" with 17th digit 3 gives birthday
     * "1990-05-15" and gender 1. Other lengths and ID types change nothing, including isAdt.
     */
    private void idNoTextChanged() {
        // With no ID type selected yet, nothing can be derived.
        if(binding.tlIdType.getIdType().isEmpty()){
            return;
        }
        String number = binding.tlIdNo.getTextString().trim();
        // 18位身份证号：校验年龄并带出性别和出生日期
        if (IdTypeUtil.isChinaIdCard(binding.tlIdType.getIdType())) {
            if (number.length() == 18) {
                // A bad format marks the field and shows the error. isAdt keeps its previous
                // value.
                if (!CommonUtil.IdFormat(number)) {
                    binding.tlIdNo.setErrorTitleColor();
                    showErrorMsg(IdTypeUtil.getString(certTypeModels,binding.tlIdType.getIdType()) + "格式错误,请确认重输");
                } else {
                    String year = number.substring(6, 10);
                    String month = number.substring(10, 12);
                    String day = number.substring(12, 14);
                    String sex = number.substring(16, 17);

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    Date date = new Date();
                    Date date2 = null;

                    try {
                        date2 = sdf.parse(year.concat(month).concat(day));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Whole days since the birth date plus one, using millisecond timestamps. The
                    // current time of day falls away in the integer division.
                    long day2 = ((date.getTime() - date2.getTime()) / (24 * 60 * 60 * 1000)) + 1;
                    // Locale.ROOT makes the decimal separator a dot, so Double.parseDouble can
                    // read the formatted string back in locales that use a comma.
                    DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    // Age in years rounded to two decimals. For example, 6570 days gives 18.00, an
                    // adult, and 6205 days gives 17.00, which sets isAdt to false.
                    double years2 = Double.parseDouble(decimalFormat.format(day2 / 365f));
                    if (years2 < 18) {
                        showErrorMsg("用户未满18岁，请重新输入");
                        binding.tlIdNo.setErrorTitleColor();
                        isAdt = false;
                    } else {
                        isAdt = true;
                    }

                    // Odd digit gives 1 and even gives 0, matching the default of 1 that
                    // onBindView marks as 男.
                    if (Integer.parseInt(sex) % 2 == 0) {
                        binding.tlOtherGender.setGender(0);
                    } else {
                        binding.tlOtherGender.setGender(1);
                    }
                    // 出生日期
                    binding.tlOtherBirthday.setTextText(year.concat("-").concat(month).concat("-").concat(day));


                }
            }
        }
    }

    /**
     * Always keeps the number field's ID type in step with the selector. All other layout changes
     * apply only to the COMMON and INTER sources. For DOMESTIC the hints and required flags stay
     * as they were.
     */
    private void idTypeChanged() {
        binding.tlIdNo.setIdType(binding.tlIdType.getIdType());
        if (source == COMMON || source == INTER) {
            // 护照
            if (StringUtil.contentEquals(binding.tlIdType.getIdType(), "hz")) {
                binding.tlFirstName.setTextHint("拼音/英文");
                binding.tlLastName.setTextHint("拼音/英文");
            } else if (StringUtil.contentEquals(binding.tlIdType.getIdType(), "yj")) {
                binding.tlFirstName.setTextHint("中文/英文姓");
                binding.tlLastName.setTextHint("中文/英文名");
            } else {
                binding.tlFirstName.setTextHint("中文");
                binding.tlLastName.setTextHint("中文");
            }

            // 按证件类型设置其它信息的显示与必填
            if (StringUtil.contentEquals(binding.tlIdType.getIdType(), "hz")) {
                binding.tlOtherFirstName.setVisibility(View.GONE);
                binding.tlOtherLastName.setVisibility(View.GONE);
                binding.tlOtherFirstName.setRequired(false);
                binding.tlOtherLastName.setRequired(false);

                binding.tlOtherBirthday.setRequired(true);
                binding.tlOtherGender.setRequired(true);
                binding.tlOtherNation.setRequired(true);
                binding.tlOtherValidity.setRequired(true);
                binding.tlOtherIssue.setRequired(true);
            } else if (StringUtil.contentEquals(binding.tlIdType.getIdType(), "HO", "TB")) {
                binding.tlOtherFirstName.setVisibility(View.VISIBLE);
                binding.tlOtherLastName.setVisibility(View.VISIBLE);
                binding.tlOtherFirstName.setRequired(true);
                binding.tlOtherLastName.setRequired(true);

                binding.tlOtherBirthday.setRequired(true);
                binding.tlOtherGender.setRequired(true);
                binding.tlOtherNation.setRequired(true);
                binding.tlOtherValidity.setRequired(true);
                binding.tlOtherIssue.setRequired(true);
            } else if (StringUtil.contentEquals(binding.tlIdType.getIdType(), "yj")) {
                binding.tlOtherFirstName.setVisibility(View.VISIBLE);
                binding.tlOtherLastName.setVisibility(View.VISIBLE);
                binding.tlOtherFirstName.setRequired(false);
                binding.tlOtherLastName.setRequired(false);

                binding.tlOtherBirthday.setRequired(true);
                binding.tlOtherGender.setRequired(true);
                binding.tlOtherNation.setRequired(true);
                binding.tlOtherValidity.setRequired(false);
                binding.tlOtherIssue.setRequired(false);
            } else {
                binding.tlOtherFirstName.setVisibility(View.VISIBLE);
                binding.tlOtherLastName.setVisibility(View.VISIBLE);
                binding.tlOtherFirstName.setRequired(false);
                binding.tlOtherLastName.setRequired(false);

                binding.tlOtherBirthday.setRequired(false);
                binding.tlOtherGender.setRequired(false);
                binding.tlOtherNation.setRequired(false);
                binding.tlOtherValidity.setRequired(false);
                binding.tlOtherIssue.setRequired(false);
            }

            //设置其它证件类型
            ArrayList<CertTypeModel> otherCertTypeModels = null;
            // The loop does not break, so if several entries match, the last one's parent list is
            // used. A null parent list hides the secondary ID fields.
            if (certTypeModels != null) {
                for (CertTypeModel certTypeModel : certTypeModels) {
                    if (StringUtil.contentEquals(certTypeModel.getIdentityKind(), binding.tlIdType.getIdType())) {
                        otherCertTypeModels = certTypeModel.getParentIdentityInfos();
                    }
                }
                //设置其它证件类型
                if (otherCertTypeModels != null) {
                    binding.tlOtherIdType.setVisibility(View.VISIBLE);
                    binding.tlOtherIdNo.setVisibility(View.VISIBLE);
                    binding.tlOtherIdType.setData(zhx.application.activity.SelectCertTypeActivity.SOURCE_PASSENGER_OTHER, otherCertTypeModels);
                } else {
                    binding.tlOtherIdType.setVisibility(View.GONE);
                    binding.tlOtherIdNo.setVisibility(View.GONE);
                }
            } else {
                binding.tlOtherIdType.setVisibility(View.GONE);
                binding.tlOtherIdNo.setVisibility(View.GONE);
                // Without certificate types, the secondary selector is hidden and given a null
                // list.
                binding.tlOtherIdType.setData(zhx.application.activity.SelectCertTypeActivity.SOURCE_PASSENGER_OTHER, null);
            }

        }
    }

    /**
     * Copies the passenger model into the form fields and sets up the frequent-flyer list. Only
     * the first travel ID card is read.
     */
    private void initPassenger() {
        binding.tlFirstName.setTextText(passenger.getSurnameZh());
        binding.tlLastName.setTextText(passenger.getGivennameZh());
        binding.tlIdType.setIdType(passenger.getIdType());
        binding.tlIdNo.setTextText(passenger.getIdNumber());
        binding.tlBank.setBankCode(passenger.getBankCode());
        binding.tlPhone.setTextText(passenger.getContact());
        binding.tlOtherFirstName.setTextText(passenger.getSurnameEn());
        binding.tlOtherLastName.setTextText(passenger.getGivennameEn());
        binding.tlOtherBirthday.setOptionType(1);
        binding.tlOtherBirthday.setDate(passenger.getBirthday());
        binding.tlOtherGender.setGender(passenger.getGender());
        binding.tlOtherNation.setNationId(passenger.getNationality());
        binding.tlOtherValidity.setOptionType(2);

        // When the first card's type and number equal the primary ID, the card holds the primary
        // document's validity and issuer, which is what addOrUpdatePassengerHttp writes for hz, HO
        // and TB. The secondary fields are then left empty. Otherwise the card is shown as a
        // separate secondary document.
        ArrayList<TravelerIdCard> cards = passenger.getTravelerIdCards();
        if (cards != null && !cards.isEmpty()) {
            TravelerIdCard card = cards.get(0);
            binding.tlOtherValidity.setDate(card.getExpiryDate());
            binding.tlOtherIssue.setNationId(card.getIssue());

            if (StringUtil.contentEquals(card.getIdCardType(), passenger.getIdType())
                    && StringUtil.contentEquals(card.getIdCardNo(), passenger.getIdNumber())) {
                lastOtherIdType = "";
                binding.tlOtherIdType.setIdType("");
                binding.tlOtherIdNo.setTextText("");
            } else {
                lastOtherIdType = card.getIdCardType();
                binding.tlOtherIdType.setIdType(card.getIdCardType());
                binding.tlOtherIdNo.setTextText(card.getIdCardNo());
            }
        }

        // The adapter is created here so ffpAdapter is never null when onBindView wires its click
        // listener.
        ffpAdapter = new PassengerFfpAdapter();
        binding.rvFfp.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        binding.rvFfp.setAdapter(ffpAdapter);

        ffpAdapter.setDatas(passenger.getTravelerFfps());
    }

    /**
     * 删除乘机人
     */
    private void deletePassenger() {
        // A passenger without an id has never been saved, so there is nothing to delete.
        if (StringUtil.isEmpty(passenger.getId())) {
            return;
        }
        AlertModel alert = new AlertModel("是否要删除该乘机人");
        alert.setTitle("提示");
        alert.setTitleDrawableId(R.mipmap.tishi);
        alert.setCancelString("否");
        // The delete request is sent only after the dialog is confirmed. On success, result code 2
        // returns the id from the response's ID field, as a string, to the caller.
        DialogUtil.alert(getBaseActivity(), alert, () -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("id", passenger.getId());
            HttpUtil.deleteJson(GlobalConstants.PASSENGERS(), params, new HttpCallback<GPMap>(getBaseActivity()) {
                @Override
                public void onSuccess(GPMap gpMap) {
                    Intent data = new Intent();
                    data.putExtra("id", String.valueOf(gpMap.getLong("ID")));
                    setResult(2, data);
                    finish();
                }
            });
        });
    }


    /**
     * 修改或添加乘机人
     */
    private void addOrUpdatePassenger() {
        // Every validation must pass before anything is sent or confirmed.
        if (!checkOut()) return;

        // A non-empty message from chineseNameRepeat asks the user to confirm the name before
        // saving, and 去修改 cancels. An empty message saves at once.
        String name = CommonUtil.chineseNameRepeat(binding.tlFirstName.getTextString(), binding.tlLastName.getTextString());
        AlertModel alert = new AlertModel(name);
        alert.setConfirmString("确定");
        alert.setCancelString("去修改");
        if (StringUtil.isNotEmpty(name)) {
            DialogUtil.alert(getBaseActivity(), alert, this::addOrUpdatePassengerHttp);
        } else {
            addOrUpdatePassengerHttp();
        }
    }

    /**
     * Writes the form back into passenger, decides the travel ID card, posts, and on success
     * finishes with the saved passenger.
     */
    private void addOrUpdatePassengerHttp() {
        passenger.setSurnameZh(binding.tlFirstName.getTextString());
        passenger.setGivennameZh(binding.tlLastName.getTextString());
        passenger.setIdType(binding.tlIdType.getIdType());
        passenger.setIdNumber(binding.tlIdNo.getTextString());
        passenger.setBankCode(binding.tlBank.getBankCode());
        passenger.setContact(binding.tlPhone.getTextString());
        passenger.setSurnameEn(binding.tlOtherFirstName.getTextString());
        passenger.setGivennameEn(binding.tlOtherLastName.getTextString());
        passenger.setBirthday(binding.tlOtherBirthday.getDate());
        passenger.setGender(binding.tlOtherGender.getGender());
        passenger.setNationality(binding.tlOtherNation.getNationId());

        // The first existing card is reused, and any later cards stay in the list. Otherwise a
        // one-card list is created.
        TravelerIdCard travelerIdCard;
        if (passenger.getTravelerIdCards() != null && !passenger.getTravelerIdCards().isEmpty()) {
            travelerIdCard = passenger.getTravelerIdCards().get(0);
        } else {
            ArrayList<TravelerIdCard> cards = new ArrayList<>();
            travelerIdCard = new TravelerIdCard();
            cards.add(travelerIdCard);
            passenger.setTravelerIdCards(cards);
        }

        // A filled secondary type and number make the card describe that document. Without them,
        // an hz, HO or TB primary ID is mirrored into the card along with its validity and issuer.
        // Any other case sends an empty card list.
        if (StringUtil.isNotEmpty(binding.tlOtherIdNo.getTextString()) && StringUtil.isNotEmpty(binding.tlOtherIdType.getIdType())) {
            travelerIdCard.setIdCardType(binding.tlOtherIdType.getIdType());
            travelerIdCard.setIdCardNo(binding.tlOtherIdNo.getTextString());
            travelerIdCard.setExpiryDate(binding.tlOtherValidity.getDate());
            travelerIdCard.setIssue(binding.tlOtherIssue.getNationId());
        } else if (StringUtil.contentEquals(binding.tlIdType.getIdType(), "hz", "HO", "TB")) {
            travelerIdCard.setIdCardType(binding.tlIdType.getIdType());
            travelerIdCard.setIdCardNo(binding.tlIdNo.getTextString());
            travelerIdCard.setExpiryDate(binding.tlOtherValidity.getDate());
            travelerIdCard.setIssue(binding.tlOtherIssue.getNationId());
        } else {
            passenger.setTravelerIdCards(new ArrayList<>());
        }


        HashMap<String, Object> params = new HashMap<>();
        params.put("id", passenger.getId());
        params.put("account", passenger.getAccount());
        params.put("surnameZh", passenger.getSurnameZh());
        params.put("givennameZh", passenger.getGivennameZh());
        params.put("surnameEn", passenger.getSurnameEn());
        params.put("givennameEn", passenger.getGivennameEn());
        params.put("idType", passenger.getIdType());
        params.put("idNumber", passenger.getIdNumber());
        params.put("bankCode", passenger.getBankCode());
        params.put("nationality", passenger.getNationality());
        params.put("gender", passenger.getGender());
        params.put("birthDay", passenger.getBirthDay());
        params.put("contact", passenger.getContact());
        params.put("travelerIdCards", passenger.getTravelerIdCards());

        // Only code and number are sent for each frequent-flyer entry. The travelerFfps key is
        // left out when the passenger has no list.
        ArrayList<HashMap<String, Object>> ffps = new ArrayList<>();
        if (passenger.getTravelerFfps() != null) {
            for (TravelerFfp ffp : passenger.getTravelerFfps()) {
                HashMap<String, Object> ffpMap = new HashMap<>();
                ffpMap.put("ffpCode", ffp.getFfpCode());
                ffpMap.put("ffpNumber", ffp.getFfpNumber());
                ffps.add(ffpMap);
            }
            params.put("travelerFfps", ffps);
        }

        // Result code 1 means an existing passenger was updated and 3 means a new one was added.
        // In both cases the server's Passenger is in the intent. On failure the form stays open
        // and shows the message.
        HttpUtil.postJson(GlobalConstants.PASSENGERS(), params, new HttpCallback<Passenger>(getBaseActivity()) {
            @Override
            public void onSuccess(Passenger data) {
                Intent intent = new Intent();
                intent.setClass(PassengerEditActivity.this.getBaseActivity(), zhx.application.activity.PassengerMessageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("passenger", data);
                intent.putExtras(bundle);
                if (StringUtil.isNotEmpty(passenger.getId())) {
                    setResult(1, intent);
                } else {
                    setResult(3, intent);
                }

                PassengerEditActivity.this.finish();
            }

            @Override
            public void onFailure(BaseException exception) {
                showErrorMsg(exception.getMessage());
            }
        });
    }

    /**
     * Checks run in order and the first failure wins: it marks the field and shows the message.
     * Name rules depend on ID type: hz needs English names, yj needs any names, and others need
     * Chinese names. Next come bank, phone, the English names with their pinyin match, the primary
     * ID rules, the secondary number rules and the validity date.
     */
    private boolean checkOut() {
        if (IdTypeUtil.isHZ(binding.tlIdType.getIdType())) {
            if (!CommonUtil.isEnglish(binding.tlLastName.getTextString() + binding.tlFirstName.getTextString())) {
                binding.tlFirstName.setErrorTitleColor();
                binding.tlLastName.setErrorTitleColor();
                showErrorMsg("请输入英文姓名");
                return false;
            }
        } else if (IdTypeUtil.isYJ(binding.tlIdType.getIdType())) {
            if (!binding.tlFirstName.hasText() || !binding.tlLastName.hasText()) {
                binding.tlFirstName.setErrorTitleColor();
                binding.tlLastName.setErrorTitleColor();
                showErrorMsg("请输入中文/英文姓名");
                return false;
            }
        } else if (!CommonUtil.chineseRegistNameFormat(binding.tlFirstName.getTextString()) || !CommonUtil.chineseRegistNameFormat(binding.tlLastName.getTextString())) {
            binding.tlFirstName.setErrorTitleColor();
            binding.tlLastName.setErrorTitleColor();
            showErrorMsg("请输入中文姓名");
            return false;
        }

        if (!binding.tlBank.hasText()) {
            binding.tlBank.setErrorTitleColor();
            showErrorMsg("请输入发卡行！");
            return false;
        }

        if (!CommonUtil.phoneNumberFormat(binding.tlPhone.getPhone())) {
            binding.tlPhone.setErrorTitleColor();
            showErrorMsg("请输入正确的手机号码");
            return false;
        }

        // English names must be given both or neither. The pinyin-against-Chinese check is skipped
        // for HO and TB.
        if (!binding.tlOtherFirstName.getTextString().isEmpty() || !binding.tlOtherLastName.getTextString().isEmpty()) {
            if (binding.tlOtherLastName.getTextString().isEmpty() || binding.tlOtherFirstName.getTextString().isEmpty()) {
                binding.tlOtherLastName.setErrorTitleColor();
                showErrorMsg("请输入姓名拼音");
                return false;
            }
            if (!IdTypeUtil.isHO(binding.tlIdType.getIdType()) && !IdTypeUtil.isTB(binding.tlIdType.getIdType())) {
                boolean isHaveLvNameFirst = PinyinUtils.getHaveLVResult(binding.tlFirstName.getTextString(), binding.tlOtherFirstName.getTextString());
                boolean isHaveLvNameLast;
                if (!isHaveLvNameFirst) {
                    isHaveLvNameLast = PinyinUtils.getHaveLVResult(binding.tlLastName.getTextString(), binding.tlOtherLastName.getTextString());
                }else{
                    isHaveLvNameLast = true;
                }

                if (isHaveLvNameLast && (!IdTypeUtil.isHO(binding.tlIdType.getIdType()) || !IdTypeUtil.isTB(binding.tlIdType.getIdType()))) {
                    binding.tlOtherFirstName.setErrorTitleColor();
                    binding.tlOtherLastName.setErrorTitleColor();
                    showErrorMsg("姓名的拼音与汉字不匹配！");
                    return false;
                }
            }
        }

        // An empty ID type fails with 请选择证件类型.
        if (!binding.tlIdType.getIdType().isEmpty() && binding.tlIdType.getIdType() != null) {
            if (IdTypeUtil.isChinaIdCard(binding.tlIdType.getIdType())) {
                // For a China ID, a secondary number needs a validity date. isAdt, computed
                // earlier by idNoTextChanged, blocks minors.
                if (!binding.tlOtherIdNo.getTextString().isEmpty() && binding.tlOtherValidity.getTextString().isEmpty()) {
                    showErrorMsg("请输入有效期");
                    binding.tlOtherValidity.setErrorTitleColor();
                    return false;
                }
                if (!CommonUtil.IdFormat(binding.tlIdNo.getTextString())) {
                    showErrorMsg("身份证格式错误,请确认重输");
                    binding.tlIdNo.setErrorTitleColor();
                    return false;
                }

                if(!isAdt){
                    binding.tlIdNo.setErrorTitleColor();
                    showErrorMsg("用户未满18岁，请重新输入");
                    return false;
                }

            } else if (IdTypeUtil.isHZ(binding.tlIdType.getIdType())) {
                if (!CommonUtil.passportFormat(binding.tlIdNo.getTextString())) {
                    showErrorMsg("护照信息有误");
                    binding.tlIdNo.setErrorTitleColor();
                    return false;
                }
                // A passport number must be non-empty and at most 9 characters, on top of
                // passportFormat.
                if (TextUtils.isEmpty(binding.tlIdNo.getTextString()) || binding.tlIdNo.getTextString().length() > 9) {
                    showErrorMsg("护照格式错误,请确认重输");
                    binding.tlIdNo.setErrorTitleColor();
                    return false;
                }
            } else {
                if (TextUtils.isEmpty(binding.tlIdNo.getTextString())) {
                    showErrorMsg(IdTypeUtil.getString(certTypeModels,binding.tlIdType.getIdType()) + "格式错误,请确认重输");
                    binding.tlIdNo.setErrorTitleColor();
                    return false;
                }
            }

            // The secondary number, when present, gets the same 9-character limit and
            // passportFormat check as a passport.
            if (!TextUtils.isEmpty(binding.tlOtherIdNo.getTextString()) && binding.tlOtherIdNo.getTextString().length() > 9) {
                showErrorMsg("护照格式错误,请确认重输");
                binding.tlOtherIdNo.setErrorTitleColor();
                return false;
            }

            if (!TextUtils.isEmpty(binding.tlOtherIdNo.getTextString()) && !CommonUtil.passportFormat(binding.tlOtherIdNo.getTextString())) {
                showErrorMsg("护照信息有误");
                binding.tlOtherIdNo.setErrorTitleColor();
                return false;
            }

            // A validity date counts only together with a secondary number. It is parsed as
            // yyyy-MM-dd at midnight, so any date before the current moment fails, including
            // today: validity "2020-01-01" is always expired, but tomorrow's date passes.
            if (!binding.tlOtherValidity.getDate().isEmpty() && !binding.tlOtherIdNo.getTextString().isEmpty()) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                Date date2 = null;
                try {
                    date2 = sdf.parse(binding.tlOtherValidity.getDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long diff = date.getTime() - date2.getTime();
                if (diff > 0) {
                    showErrorMsg("护照已过期");
                    binding.tlOtherValidity.setErrorTitleColor();
                    return false;
                }
            } else {
                // Without both values the date check is skipped. The error line is cleared and
                // validation passes.
                showErrorMsg("");
                return true;
            }

        } else {
            showErrorMsg("请选择证件类型");
            binding.tlIdType.setErrorTitleColor();
            return false;
        }

        return true;
    }

    /**
     * An empty message hides the error view with INVISIBLE, so the layout keeps the space it
     * takes.
     */
    private void showErrorMsg(String msg) {
        binding.tvError.setText(msg);
        binding.tvError.setVisibility(StringUtil.isNotEmpty(msg) ? View.VISIBLE : View.INVISIBLE);
    }
}
