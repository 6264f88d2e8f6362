/*
 * Screen with one button that opens the answers screen. The intent it sends carries no extras, so
 * that screen receives nothing from here.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.app.amento.holybloodhealthservices.R;

public class Provider_QA_Activity extends AppCompatActivity {

    private Button View_Question;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.provider_qa_activity);


        // The lookup must follow setContentView so the id resolves against the inflated
        // provider_qa_activity layout.
        View_Question = findViewById(R.id.ui_check_answer);

        View_Question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent view_answers = new Intent(Provider_QA_Activity.this, View_Answers.class);
                startActivity(view_answers);
            }
        });
    }

}
