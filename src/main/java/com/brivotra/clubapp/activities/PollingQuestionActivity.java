/*
 * Shows the questions of one poll in a list and, while the poll is unanswered, lets the member
 * submit answers. onCreate reads the poll id and a has_submitted flag from the launching Intent,
 * hands the shared questionDatas list to QuestionAdapter, and calls getQuestions. That call
 * fetches either the questions or, for a submitted poll, the saved answers, and refills the list
 * in place. The submit button rewrites tag answers, runs validate, builds arr and calls sendPoll,
 * which posts it with member and family ids from the "userDetails" preferences. Both requests send
 * the stored token as a Bearer header and treat response code 10 as success.
 */
package com.brivotra.clubapp.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.brivotra.clubapp.R;
import com.brivotra.clubapp.adapters.QuestionAdapter;
import com.brivotra.clubapp.models.QuestionData;
import com.brivotra.clubapp.util.ApiUtil;
import com.brivotra.clubapp.util.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PollingQuestionActivity extends AppCompatActivity {

    /**
     * One dialog shared by both requests; it is not cancelable, so only the response and error
     * callbacks close it.
     */
    ProgressDialog pd;
    SharedPreferences sharedPreferences;
    String polling_id;
    RecyclerView recyclerView;
    QuestionAdapter adapter;
    /**
     * This same list object is given to the adapter, so it is always cleared and refilled in
     * place, never reassigned, and a change shows only after notifyDataSetChanged.
     */
    ArrayList<QuestionData> questionDatas;
    Button submit;
    TextView noData;
    /**
     * Set by the submit handler just before sendPoll, which sends it.
     */
    JSONArray arr;
    TextView tvSubmitted;
    /**
     * Read-only mode: hides submit, shows the submitted label, and makes getQuestions load saved
     * answers instead of blank questions.
     */
    boolean hasSubmitted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_parent_polling);

        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please wait...");

        sharedPreferences = getSharedPreferences("userDetails", Context.MODE_PRIVATE);

        polling_id = getIntent().getStringExtra("polling_id");
        // Defaults to false when the extra is absent, so the screen opens in answering mode.
        hasSubmitted = getIntent().getBooleanExtra("has_submitted", false);

        questionDatas = new ArrayList<>();
        noData = findViewById(R.id.noData);
        submit = findViewById(R.id.submit);
        tvSubmitted = findViewById(R.id.tvSubmitted);

        adapter = new QuestionAdapter(this, questionDatas, hasSubmitted);

        recyclerView = findViewById(R.id.questions_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        if (hasSubmitted) {
            tvSubmitted.setVisibility(View.VISIBLE);
        } else {
            tvSubmitted.setVisibility(View.GONE);
        }

        // The request is asynchronous; the list stays empty until its callback adds items and
        // notifies the adapter.
        getQuestions();


        Toolbar toolbar = findViewById(R.id.toolbarNewsletter);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // A submitted poll cannot be sent again, so the button is both disabled and hidden.
        if (hasSubmitted) {
            submit.setEnabled(false);
            submit.setVisibility(View.GONE);
        } else {
            submit.setEnabled(true);
            submit.setVisibility(View.VISIBLE);
        }

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For type "4" questions, a numeric answer is a 1-based tag index; replace it with that tag's answer text
                for (int i = 0; i < questionDatas.size(); i++) {
                    if (questionDatas.get(i).getType().equals("4")) {
                        for (int j = 0; j < questionDatas.get(i).getTag().size(); j++) {
                            // The parse is retried for each tag; a null or non-numeric answer
                            // makes parseInt throw, leaving isInteger false and the answer
                            // untouched.
                            Boolean isInteger = true;
                            try {
                                Integer.parseInt(questionDatas.get(i).getAnswer());
                            } catch (Exception e) {
                                isInteger = false;
                            }
                            // Example: answer "2" with three tags matches at j = 1 and becomes the
                            // second tag's answer text; "0" or "5" match no index and stay as they
                            // are.
                            if (questionDatas.get(i).getAnswer() != null && isInteger && Integer.parseInt(questionDatas.get(i).getAnswer()) == j + 1) {
                                questionDatas.get(i).setAnswer(questionDatas.get(i).getTag().get(j).getAnswers());
                                break;
                            }
                        }
                    }

                    // Unanswered questions become "", so validate can call equals on every answer
                    // and the JSON carries an empty string rather than no value.
                    if (questionDatas.get(i).getAnswer() == null
                    ) {
                        questionDatas.get(i).setAnswer("");
                    }
                }
                // If validation fails, validate has already shown its alert and no request is
                // made.
                if (validate()) {
                    try {
                        arr = new JSONArray();
                        for (int i = 0; i < questionDatas.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("QuestionId", questionDatas.get(i).getQuestionId());
                            object.put("Answer", questionDatas.get(i).getAnswer());
                            arr.put(object);
                        }
                        Log.e("object -->", arr.toString());
                        // sendPoll takes the answers from the arr field, so arr must be built
                        // first.
                        sendPoll();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }


    public void getQuestions() {

        pd.show();
        // Clearing before the request drops any earlier items, so a reload does not duplicate
        // questions.
        questionDatas.clear();

        String token = sharedPreferences.getString("token", "");
        String URL = "";
        // polling_id must be a numeric string, since parseInt rejects anything else; "12" gives
        // PollingId=12. Submitted polls use the answers endpoint with RequestType 3, others the
        // questions endpoint with RequestType 2.
        if (hasSubmitted) {
            URL = ApiUtil.BASE_GET_ANSWERS + "?RequestType=3&PollingId=" + Integer.parseInt(polling_id);
        } else {
            URL = ApiUtil.BASE_GET_QUESTIONS + "?RequestType=2&PollingId=" + Integer.parseInt(polling_id);
        }
        //SET ANDROID NETWORKING
        AndroidNetworking.get(URL)
                .setPriority(Priority.HIGH)
                .addHeaders("Content-Type", "application/json; charset=utf-8")
                .addHeaders("Authorization", "Bearer " + token)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            pd.dismiss();
                            Log.e("Response HERE", response.toString(2));

                            // The code arrives as a string; a non-numeric value throws and is
                            // reported by the catch below.
                            int code = Integer.parseInt(response.getString("code"));
                            // Any code other than 10 leaves the list empty with no message once
                            // the dialog is gone.
                            if (code == 10) {
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonData = jsonArray.getJSONObject(i);

                                        Gson gson = new Gson();

                                        // Tags is read for every item, not only type "4", so an
                                        // item without it throws and ends the loop in the catch.
                                        JSONArray array = jsonData.getJSONArray("Tags");
                                        // Type "4" questions are kept only when they have at least
                                        // one tag, because their answers are tag indexes; every
                                        // other type is always kept.
                                        if (!jsonData.getString("Type").equals("4")) {
                                            QuestionData questionData = gson.fromJson(jsonData.toString(), QuestionData.class);
                                            questionDatas.add(questionData);
                                        } else {
                                            if (array.length() > 0) {
                                                QuestionData questionData = gson.fromJson(jsonData.toString(), QuestionData.class);
                                                questionDatas.add(questionData);
                                            }
                                        }
                                    }
                                    // One notify after the whole loop redraws the list once.
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // A success with an empty data array shows the no-data label
                                    // and hides submit, since there is nothing to answer.
                                    noData.setVisibility(View.VISIBLE);
                                    submit.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            Utility.ShowLongNotification(PollingQuestionActivity.this, "Please try again later.");
                            Log.e("Except", e.getMessage() + ", " + e.getStackTrace()[0].getLineNumber());
                            pd.dismiss();

                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // Network or HTTP failures come here; the list keeps whatever it held
                        // before.
                        Log.e("Error HERE", error.getMessage());
                        Utility.ShowLongNotification(PollingQuestionActivity.this, "Check your internet connection.");
                        pd.dismiss();

                    }

                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen the same way back does.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns false at the first question whose IsRequired is "1" and whose answer is "", showing
     * a single alert; questions are checked in list order. Answers must be non-null, which the
     * submit handler ensures first. Example: required questions answered "" and "yes" give one
     * alert and false.
     */
    public boolean validate() {

        boolean isValidate = true;
        for (int i = 0; i < questionDatas.size(); i++) {

            if (questionDatas.get(i).getIsRequired().equals("1")) {
                if (questionDatas.get(i).getAnswer().equals("")) {
                    isValidate = false;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Alert");
                    builder.setMessage("Please enter values for mandatory fields (*)");
                    builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.cancel();

                        }
                    });
                    builder.show();
                    return false;
                }
            }
        }

        return isValidate;
    }

    /**
     * Needs arr set by the submit handler; missing ids or token in the preferences are sent as "".
     * The answers go to the same answers endpoint used for reading, with RequestType 2 in the
     * body.
     */
    public void sendPoll() {
        String token = sharedPreferences.getString("token", "");
        String familyId = sharedPreferences.getString("familyId", "");
        String memberId = sharedPreferences.getString("memberId", "");

        JSONObject object = new JSONObject();
        try {
            object.put("RequestType", 2);
            object.put("MemberId", memberId);
            // Here PollingId is sent as the raw extra string, whereas getQuestions sends it as a
            // parsed integer.
            object.put("PollingId", polling_id);
            object.put("FamilyId", familyId);
            object.put("Answers", arr);
            Log.e("object -->", object.toString(2));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //SET ANDROID NETWORKING
        AndroidNetworking.post(ApiUtil.BASE_GET_ANSWERS)
                .setPriority(Priority.HIGH)
                .addHeaders("Content-Type", "application/json; charset=utf-8")
                .addHeaders("Authorization", "Bearer " + token)
                .addJSONObjectBody(object)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Closes the dialog in every response case before the code is checked.
                            pd.dismiss();
                            Log.e("Response HERE", response.toString(2));

                            int code = Integer.parseInt(response.getString("code"));
                            // Only code 10 counts as success: the list is cleared only then, so a
                            // failed send keeps the answers to submit again. The dialog's Okay
                            // closes the screen, and other codes ask to try again.
                            if (code == 10) {
                                questionDatas.clear();
                                adapter.notifyDataSetChanged();
                                AlertDialog.Builder builder = new AlertDialog.Builder(PollingQuestionActivity.this);
                                builder.setTitle("Success");
                                builder.setMessage("Thank you for your response!");
                                builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // finish runs from the dialog's button, so the screen
                                        // stays open until the member confirms.
                                        finish();
                                        dialog.cancel();
                                    }
                                });
                                builder.show();


                            } else {
                                Utility.ShowLongNotification(PollingQuestionActivity.this, "Please try again later.");
                            }
                        } catch (Exception e) {
                            // Any parse failure in the response is treated like a failed send, and
                            // the answers stay in place.
                            Utility.ShowLongNotification(PollingQuestionActivity.this, "Please try again later.");
                            Log.e("Except", e.getMessage() + ", " + e.getStackTrace()[0].getLineNumber());
                            pd.dismiss();

                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Log.e("Error HERE", error.getMessage());
                        // A failed request leaves questionDatas and arr untouched, so tapping
                        // submit again rebuilds and resends the same answers.
                        Utility.ShowLongNotification(PollingQuestionActivity.this, "Check your internet connection.");
                        pd.dismiss();

                    }

                });
    }

}
