/*
 * Activity that shows the custom_dialog layout and looks up its header, message, image and okay
 * views when it is created.
 */
package com.fenvatix.fofiboxtv.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatix.fofiboxtv.R;

public class CustomDialogClass extends Activity implements
        View.OnClickListener,View.OnFocusChangeListener {

    public Button yes, no;
    TextView headerText,mainText;
    TextView okayButton;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        v.getId();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come first, or the findViewById calls below return null.
        setContentView(R.layout.custom_dialog);

        headerText=findViewById(R.id.header_et);
        mainText=findViewById(R.id.mainText);
        ImageView dialogImageView=findViewById(R.id.dialogImage);
        okayButton=findViewById(R.id.okay_et);


    }
}
