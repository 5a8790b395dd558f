package app.login.callbacks;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.ui.login.VerificationCodeActivity;

import java.util.TimerTask;

/**
 * PURPOSE: Show keyboard and position cursor at end
 * DOES: Show soft keyboard and set cursor to end of text
 */
public class ShowKeyboardTask extends TimerTask {
    
    public final VerificationCodeActivity verificationActivity;
    public final EditText inputField;
    
    /**
     * PURPOSE: Create keyboard show task
     * DOES: Store activity and EditText references
     */
    public ShowKeyboardTask(VerificationCodeActivity activity, EditText field) {
        this.verificationActivity = activity;
        this.inputField = field;
    }
    
    /**
     * PURPOSE: Show keyboard and position cursor
     * DOES: Delegate to InputMethodManager and EditText
     */
    @Override
    public void run() {
        // Uses the application context for the service, so the lookup does not depend on the
        // activity.
        InputMethodManager inputManager = (InputMethodManager) BaseApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(inputField, 0);
        // Puts the cursor after the last character, so typing appends; with empty text the cursor
        // goes to 0.
        inputField.setSelection(inputField.getText().length());
    }
}
