/*
 * Binds the passenger edit screen's view tree to typed fields, so callers reach its twenty-four
 * child views without doing their own lookups. Either inflate overload inflates
 * R.layout.activity_passenger_edit and hands the root to bind. bind looks up every child by ID and
 * calls the private constructor only after all of them are found, so a returned binding always has
 * every field set. A caller may also call bind directly on a tree it inflated itself. If any child
 * is missing, bind throws rather than returning a partial binding, and the fields never change
 * after construction.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.layout.BankLayout;
import zhx.application.layout.DateLayout;
import zhx.application.layout.GenderLayout;
import zhx.application.layout.IDNoLayout;
import zhx.application.layout.IDTypeLayout;
import zhx.application.layout.NameLayout;
import zhx.application.layout.NationLayout;
import zhx.application.layout.PhoneLayout;
import zhx.application.widget.GPButton;

/**
 * View binding for activity_passenger_edit.xml
 */
public final class ActivityPassengerEditBinding implements ViewBinding {
    /**
     * Top of the inflated tree, kept private and exposed only through getRoot to meet the
     * ViewBinding contract. bind gets it by casting the view it was given, so the layout's root
     * must be a NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Typed as the app's GPButton, so bind casts the found view when it assigns it. A view of
     * another class under btn_add_ffp therefore throws ClassCastException inside bind.
     */
    @NonNull
    public final GPButton btnAddFfp;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final LinearLayout llFfp;

    @NonNull
    public final LinearLayout llOther;

    /**
     * Only a handle to the list. This binding sets no adapter or layout manager, so the owning
     * screen must supply both before the list shows any items.
     */
    @NonNull
    public final RecyclerView rvFfp;

    @NonNull
    public final BankLayout tlBank;

    @NonNull
    public final NameLayout tlFirstName;

    @NonNull
    public final IDNoLayout tlIdNo;

    @NonNull
    public final IDTypeLayout tlIdType;

    @NonNull
    public final NameLayout tlLastName;

    /**
     * The tlOther fields mirror the main name and ID fields with a second set of layouts. Each is
     * looked up under its own tl_other_ ID, so two fields of the same class never share a view.
     */
    @NonNull
    public final DateLayout tlOtherBirthday;

    @NonNull
    public final NameLayout tlOtherFirstName;

    @NonNull
    public final GenderLayout tlOtherGender;

    @NonNull
    public final IDNoLayout tlOtherIdNo;

    @NonNull
    public final IDTypeLayout tlOtherIdType;

    @NonNull
    public final NationLayout tlOtherIssue;

    @NonNull
    public final NameLayout tlOtherLastName;

    @NonNull
    public final NationLayout tlOtherNation;

    @NonNull
    public final DateLayout tlOtherValidity;

    @NonNull
    public final PhoneLayout tlPhone;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvFfpTitle;

    @NonNull
    public final TextView tvOtherTitle;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument can be null.
     * Arguments follow field order. Swapping two of the same type, such as two of the four
     * NameLayout ones, would still compile but would wire the wrong views.
     */
    private ActivityPassengerEditBinding(@NonNull NestedScrollView rootView,
            @NonNull GPButton btnAddFfp, @NonNull Button btnDelete, @NonNull Button btnSave,
            @NonNull LinearLayout llFfp, @NonNull LinearLayout llOther,
            @NonNull RecyclerView rvFfp, @NonNull BankLayout tlBank,
            @NonNull NameLayout tlFirstName, @NonNull IDNoLayout tlIdNo,
            @NonNull IDTypeLayout tlIdType, @NonNull NameLayout tlLastName,
            @NonNull DateLayout tlOtherBirthday, @NonNull NameLayout tlOtherFirstName,
            @NonNull GenderLayout tlOtherGender, @NonNull IDNoLayout tlOtherIdNo,
            @NonNull IDTypeLayout tlOtherIdType, @NonNull NationLayout tlOtherIssue,
            @NonNull NameLayout tlOtherLastName, @NonNull NationLayout tlOtherNation,
            @NonNull DateLayout tlOtherValidity, @NonNull PhoneLayout tlPhone,
            @NonNull TextView tvError, @NonNull TextView tvFfpTitle,
            @NonNull TextView tvOtherTitle) {
        this.rootView = rootView;
        this.btnAddFfp = btnAddFfp;
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.llFfp = llFfp;
        this.llOther = llOther;
        this.rvFfp = rvFfp;
        this.tlBank = tlBank;
        this.tlFirstName = tlFirstName;
        this.tlIdNo = tlIdNo;
        this.tlIdType = tlIdType;
        this.tlLastName = tlLastName;
        this.tlOtherBirthday = tlOtherBirthday;
        this.tlOtherFirstName = tlOtherFirstName;
        this.tlOtherGender = tlOtherGender;
        this.tlOtherIdNo = tlOtherIdNo;
        this.tlOtherIdType = tlOtherIdType;
        this.tlOtherIssue = tlOtherIssue;
        this.tlOtherLastName = tlOtherLastName;
        this.tlOtherNation = tlOtherNation;
        this.tlOtherValidity = tlOtherValidity;
        this.tlPhone = tlPhone;
        this.tvError = tvError;
        this.tvFfpTitle = tvFfpTitle;
        this.tvOtherTitle = tvOtherTitle;
    }

    /**
     * Returns the same NestedScrollView on every call. Narrowing the return type from View lets
     * callers use scroll methods without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the root is built without a container's layout params and is left
     * unattached.
     */
    @NonNull
    public static ActivityPassengerEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent,
     * parent.addView throws a NullPointerException after inflation has already happened.
     */
    @NonNull
    public static ActivityPassengerEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but false lets the inflater build layout params from the parent's type.
        // It also makes inflate return the layout root itself rather than parent, and bind needs
        // that root as its argument.
        View root = inflater.inflate(R.layout.activity_passenger_edit, parent, false);
        // Attaching by hand here gives the same result as letting the inflater attach, while
        // keeping root as the view handed to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose children carry these IDs, including one inflated elsewhere. Lookups
     * run in field order and stop at the first miss.
     */
    @NonNull
    public static ActivityPassengerEditBinding bind(@NonNull View rootView) {
        // Breaking out leaves id set to the first view that is missing.
        int id;
        // Labeled block: each successful lookup falls through to the next, and every break jumps
        // past the return to the throw below. Reaching the return at the end of the block is the
        // only way out with a binding.
        missingId: {
            id = R.id.btn_add_ffp;
            // findChildViewById searches the views below rootView and returns null when none
            // carries the ID. id is assigned before each search so that the throw below names the
            // right view.
            GPButton btnAddFfp = ViewBindings.findChildViewById(rootView, id);
            if (btnAddFfp == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.ll_ffp;
            LinearLayout llFfp = ViewBindings.findChildViewById(rootView, id);
            if (llFfp == null) {
                break missingId;
            }

            id = R.id.ll_other;
            LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
            if (llOther == null) {
                break missingId;
            }

            id = R.id.rv_ffp;
            RecyclerView rvFfp = ViewBindings.findChildViewById(rootView, id);
            if (rvFfp == null) {
                break missingId;
            }

            id = R.id.tl_bank;
            BankLayout tlBank = ViewBindings.findChildViewById(rootView, id);
            if (tlBank == null) {
                break missingId;
            }

            id = R.id.tl_first_name;
            NameLayout tlFirstName = ViewBindings.findChildViewById(rootView, id);
            if (tlFirstName == null) {
                break missingId;
            }

            id = R.id.tl_id_no;
            IDNoLayout tlIdNo = ViewBindings.findChildViewById(rootView, id);
            if (tlIdNo == null) {
                break missingId;
            }

            id = R.id.tl_id_type;
            IDTypeLayout tlIdType = ViewBindings.findChildViewById(rootView, id);
            if (tlIdType == null) {
                break missingId;
            }

            id = R.id.tl_last_name;
            NameLayout tlLastName = ViewBindings.findChildViewById(rootView, id);
            if (tlLastName == null) {
                break missingId;
            }

            id = R.id.tl_other_birthday;
            DateLayout tlOtherBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tlOtherBirthday == null) {
                break missingId;
            }

            id = R.id.tl_other_first_name;
            NameLayout tlOtherFirstName = ViewBindings.findChildViewById(rootView, id);
            if (tlOtherFirstName == null) {
                break missingId;
            }

            id = R.id.tl_other_gender;
            GenderLayout tlOtherGender = ViewBindings.findChildViewById(rootView, id);
            if (tlOtherGender == null) {
                break missingId;
            }

            id = R.id.tl_other_id_no;
            IDNoLayout tlOtherIdNo = ViewBindings.findChildViewById(rootView, id);
            if (tlOtherIdNo == null) {
                break missingId;
            }

            id = R.id.tl_other_id_type;
            IDTypeLayout tlOtherIdType = ViewBindings.findChildViewById(rootView, id);
            if (tlOtherIdType == null) {
                break missingId;
            }

            id = R.id.tl_other_issue;
            NationLayout tlOtherIssue = ViewBindings.findChildViewById(rootView, id);
            if (tlOtherIssue == null) {
                break missingId;
            }

            id = R.id.tl_other_last_name;
            NameLayout tlOtherLastName = ViewBindings.findChildViewById(rootView, id);
            if (tlOtherLastName == null) {
                break missingId;
            }

            id = R.id.tl_other_nation;
            NationLayout tlOtherNation = ViewBindings.findChildViewById(rootView, id);
            if (tlOtherNation == null) {
                break missingId;
            }

            id = R.id.tl_other_validity;
            DateLayout tlOtherValidity = ViewBindings.findChildViewById(rootView, id);
            if (tlOtherValidity == null) {
                break missingId;
            }

            id = R.id.tl_phone;
            PhoneLayout tlPhone = ViewBindings.findChildViewById(rootView, id);
            if (tlPhone == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_ffp_title;
            TextView tvFfpTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFfpTitle == null) {
                break missingId;
            }

            id = R.id.tv_other_title;
            TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherTitle == null) {
                break missingId;
            }

            // This cast runs only after all lookups pass. A root of another class throws
            // ClassCastException here instead of the missing-view error.
            return new ActivityPassengerEditBinding((NestedScrollView) rootView, btnAddFfp,
                    btnDelete, btnSave, llFfp, llOther, rvFfp, tlBank, tlFirstName, tlIdNo,
                    tlIdType, tlLastName, tlOtherBirthday, tlOtherFirstName, tlOtherGender,
                    tlOtherIdNo, tlOtherIdType, tlOtherIssue, tlOtherLastName, tlOtherNation,
                    tlOtherValidity, tlPhone, tvError, tvFfpTitle, tvOtherTitle);
        }
        // Turns the numeric ID into its resource name. For example, if btn_delete is absent while
        // btn_add_ffp exists, id still holds R.id.btn_delete and the name has the form
        // package:id/btn_delete.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a missing view fail at bind time rather than later, when a field is
        // first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
