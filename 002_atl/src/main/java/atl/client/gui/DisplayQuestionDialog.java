/*
 * Keeps one shared question dialog in a static field, creating it on the first ڳ call and reusing
 * it afterwards with a new title and message. Each ڳ call replaces the static handler, so only the
 * listener from the most recent call gets the affirmative or negative response. ڵ, ڴ and finalize
 * all drop the shared instance, so the next ڳ builds a fresh dialog.
 */
package atl.client.gui;

import atl.util.qk;

import java.awt.Component;
import java.awt.Event;

import sunw.admin.avm.base.Util;
import sunw.admin.avm.base.QuestionDialog;

/**
  * A shared question dialog that hands the answer to a callback.
  */
public final class DisplayQuestionDialog extends QuestionDialog {
    private static DisplayQuestionDialog instance = null;
    private static ResponseListener handler = null;

    private DisplayQuestionDialog(Component parent, String message,
            String title, boolean modal) {
        super(Util.છ(parent),
                      message, title, modal);

        validate();
        pack();

    }

    public static void ڳ(Component comp, String message, String title,
            boolean modal, ResponseListener callback) {

        if (instance == null) {
            instance = new DisplayQuestionDialog(comp, message, title, modal);
            // ě is hidden only when the dialog is first built; a reused instance skips this line.
            instance.ě.hide();
        } else {
            instance.setTitle(title);
            instance.й(message);
            instance.validate();
            instance.pack();
        }

        handler = callback;
        instance.show();
    }

    public static void ڵ() {
        qk.৳("In DisplayQuestionDialog.cleanUp");
        instance = null;
    }

    public static void ڴ() {
        qk.৳("In DisplayQuestionDialog.init");
        instance = null;
    }

    public void finalize() throws Throwable {
        instance = null;
        super.finalize();
    }

    public boolean action(Event evt, Object arg) {
        qk.৳("In DisplayQuestionDialog.action");

        // An event whose target is ę calls affirmativeResponse, and one whose target is Ĝ calls
        // negativeResponse; in both cases the shared instance is then hidden.
        if (evt.target == ę) {

            handler.affirmativeResponse(evt, arg);
            instance.hide();

        }

        if (evt.target == Ĝ) {

            handler.negativeResponse(evt, arg);
            instance.hide();

        }

        return false;
    }

}
