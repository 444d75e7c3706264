/*
 * showEvaluateServicerDialog dismisses any tracked dialog, then shows a new EvaluateDialog with
 * the order number and type in its arguments. The positive button passes the score and comment to
 * send(), which posts them and shows the server's message as a toast. The static sDialog names the
 * dialog on screen; both hideEvaluateServicerDialog and onDismiss clear it, so a later show starts
 * fresh.
 */
package com.cylebex.lanmei.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.norveza.beyond.dialog.SafeDialogFragment;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.order.model.OrderRateBackInfo;
import com.cylebex.lanmei.utils.ToastUtils;

import java.util.HashMap;

/**
 * The dialog rating an order: a score of 1 to 5 and a comment. type 1 rates the servicer, 2 the
 * user. A sent rating posts the order number on RxBus 2033 (and 42 for type 2); closing the
 * dialog posts RxBus 2034.
 */
public class DialogHelper {

    /**
     * Holds at most one dialog; null when none is showing.
     */
    private static EvaluateDialog sDialog;

    public static void showEvaluateServicerDialog(String orderNo, int type, FragmentManager fm) {
        // Replacing a dialog still closes the old one, so that one posts its own 2034 event too.
        hideEvaluateServicerDialog();
        // The values go in the fragment arguments so that a recreated fragment can still read them
        // in onCreateDialog.
        Bundle args = new Bundle();
        args.putString("order_no", orderNo);
        args.putInt("type", type);
        sDialog = new EvaluateDialog();
        sDialog.setArguments(args);
        sDialog.show(fm, "EvaluateDialog");
    }

    public static void hideEvaluateServicerDialog() {
        if (sDialog != null) {
            // The field is cleared before dismiss(), so the check in onDismiss finds nothing left
            // to clear.
            EvaluateDialog dialog = sDialog;
            sDialog = null;
            dialog.dismiss();
        }
    }

    public static class EvaluateDialog extends SafeDialogFragment {

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final String orderNo = requireArguments().getString("order_no");
            // A missing type reads as 0, which gets the servicer title just like type 1.
            final int type = requireArguments().getInt("type");
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_evaluate_order, null);
            final RatingBar score = view.findViewById(R.id.rb_evaluate_score);
            final EditText comment = view.findViewById(R.id.et_evaluate_comment);
            return new AlertDialog.Builder(requireContext())
                    .setTitle(type == 2 ? R.string.evaluate_user_title : R.string.evaluate_servicer_title)
                    .setView(view)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.evaluate_submit, (dialog, which) ->
                            send(orderNo, type, (int) score.getRating(), comment.getText().toString()))
                    .create();
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            // Clears the field only if this instance is still the tracked one, so an old dialog
            // closing late keeps its successor's reference.
            if (sDialog == this) {
                sDialog = null;
            }
            // Posted on every close (cancel, back, submit or hide), not only after a rating was
            // sent.
            RxBus.get().post(2034, "dismiss");
        }
    }

    private static void send(final String orderNo, final int type, int score, String comment) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_no", orderNo);
        params.put("type", String.valueOf(type));
        params.put("score", String.valueOf(score));
        params.put("content", comment);
        Apis.postServicerComment(params, new ResponseListener<OrderRateBackInfo>() {
            @Override
            public void onResponse(OrderRateBackInfo response) {
                ToastUtils.showToast(response.msg);
                // Only ok == 1 counts as success; the message is toasted either way, but the RxBus
                // events go out only on success.
                if (response.ok == 1) {
                    RxBus.get().post(2033, orderNo);
                    if (type == 2) {
                        RxBus.get().post(42, orderNo);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                // Transport, HTTP and parse errors land here; only their message is toasted, with
                // no RxBus event.
                ToastUtils.showToast(error.getMessage());
            }
        });
    }
}
