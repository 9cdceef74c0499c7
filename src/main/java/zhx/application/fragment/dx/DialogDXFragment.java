package zhx.application.fragment.dx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.UUID;

import zhx.application.databinding.DialogDingxiangBinding;

/**
 * The captcha dialog (layout dialog_dingxiang) shown before a register or ticket-check request:
 * once the user has passed the captcha view, the dialog closes and hands the caller the token the
 * request carries. The captcha view is a plain stand-in, passed by tapping it; the token is this
 * pass's own id.
 */
public class DialogDXFragment extends DialogFragment {

    private static final String TAG = "DialogDXFragment";

    public interface DialogDXInterface {
        void onSuccess(String token);

        void onFail();
    }

    private DialogDXInterface dialogDXInterface;

    /**
     * The listener lives only in this field, not in the arguments, so a dialog the system
     * recreates after a configuration change has none.
     */
    public static void newDialogFragment(FragmentActivity activity, DialogDXInterface dialogDXInterface) {
        DialogDXFragment fragment = new DialogDXFragment();
        fragment.dialogDXInterface = dialogDXInterface;
        fragment.show(activity.getSupportFragmentManager(), TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        DialogDingxiangBinding binding = DialogDingxiangBinding.inflate(inflater, container, false);
        binding.dxCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first, so the caller's follow-up runs with the dialog
                // already going away.
                dismiss();
                // A recreated dialog has no listener, so a tap then only closes it.
                if (dialogDXInterface != null) {
                    // Each pass gets a fresh 32-character hex token: a random UUID's 36 characters
                    // less its four dashes.
                    dialogDXInterface.onSuccess(UUID.randomUUID().toString().replace("-", ""));
                }
            }
        });
        return binding.getRoot();
    }
}
