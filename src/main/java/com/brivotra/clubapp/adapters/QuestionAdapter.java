/*
 * Renders a list of questions, each as a numbered label above one input picked by its type code,
 * and writes what the user enters straight back into the QuestionData objects of the list passed
 * in. onBindViewHolder sets the label first. It then shows the input for the type ("1" free text,
 * "2" five-star rating, "3" yes/no pair, "4" radio list built from the tag options, "5" number
 * field) and hides the other inputs. Last, it attaches listeners that capture the item being
 * bound. With showAnswers true the inputs are shown disabled or as an indicator, so the same rows
 * serve to review stored answers.
 */
package com.brivotra.clubapp.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.SuperscriptSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotra.clubapp.R;
import com.brivotra.clubapp.models.QuestionData;

import java.util.List;

/**
 * Holds the caller's list by reference, and every listener set in onBindViewHolder calls setAnswer
 * on one of its elements. A caller that keeps the same list therefore reads the entered answers
 * from it with no extra step.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.MyViewHolder> {

    private Context mContext;
    private List<QuestionData> questionDataList;
    public static final String TAG = "Question Adapter";
    /**
     * When true, inputs are disabled and the required-marker asterisk is left off; when false,
     * inputs are editable.
     */
    private Boolean showAnswers = false;


    public QuestionAdapter(Context mContext, List<QuestionData> questionDataList, Boolean showAnswers) {
        this.mContext = mContext;
        this.questionDataList = questionDataList;
        this.showAnswers = showAnswers;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing the parent lets the item's layout params resolve, while false for attachToRoot
        // leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.question_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull QuestionAdapter.MyViewHolder holder, int i) {
        // Captured as final so the listeners created below keep writing to this item after the
        // method returns.
        final QuestionData current = questionDataList.get(holder.getAdapterPosition());
        if (current.getTag() != null) {
            for (int x = 0; x < current.getTag().size(); x++) {
                Log.e(TAG, "\nQuestion -->" + current.getQuestion() + "\n" + current.getTag().get(x).getAnswers()
                        + "\nAnswers-->" + current.getAnswer());
            }
        }
        // Only a required flag of exactly "1" adds the marker, and only while editing. For
        // example, "Age" at position 2 becomes "3) Age" followed by a raised "*".
        if (current.getIsRequired() != null && current.getIsRequired().equals("1") && !showAnswers) {
            Spannable WordtoSpan = new SpannableString(current.getQuestion() + "*");
            // The span covers exactly the appended asterisk, from question.length() to one past
            // it.
            WordtoSpan.setSpan(new SuperscriptSpan(), current.getQuestion().length(), current.getQuestion().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Displayed numbering is 1-based, so position 0 is shown as "1) ". concat keeps the span.
            holder.question.setText(TextUtils.concat((i + 1) + ") ", WordtoSpan));
        } else
            holder.question.setText((i + 1) + ") " + current.getQuestion());

        // Each case shows one input and hides the other inputs. The row's look therefore depends
        // only on the type code and showAnswers.
        switch (current.getType()) {
            case "1":
                holder.text.setVisibility(View.VISIBLE);
                if (current.getAnswer() != null) {
                    Log.e(TAG, i + "  -  " + current.getAnswer());

                    holder.text.setText(current.getAnswer());
                }
                if (showAnswers) {
                    // Disabling keeps the stored answer visible but stops it from being edited.
                    holder.text.setEnabled(false);

                } else {
                    holder.text.setEnabled(true);

                }
                holder.rating.setVisibility(View.GONE);
                holder.radioGroup.setVisibility(View.GONE);
                holder.radioGroupLinear.setVisibility(View.GONE);
                holder.number.setVisibility(View.GONE);
                break;
            case "2":
                holder.rating.setVisibility(View.VISIBLE);
                holder.rating.setNumStars(5);
                if (current.getAnswer() != null) {
                    // Ratings are stored as the float's string form. For example, three stars is
                    // saved as "3.0" by the rating listener below and parsed back here on the next
                    // bind.
                    holder.rating.setRating(Float.parseFloat(current.getAnswer()));
                }
                holder.text.setVisibility(View.GONE);
                holder.radioGroup.setVisibility(View.GONE);
                holder.radioGroupLinear.setVisibility(View.GONE);
                holder.number.setVisibility(View.GONE);
                if (showAnswers) {
                    // As an indicator the bar still shows its value but takes no touch input.
                    holder.rating.setIsIndicator(true);

                } else {
                    holder.rating.setEnabled(true);
                    holder.rating.setIsIndicator(false);

                }

                break;
            case "3":
                holder.radioGroup.setVisibility(View.VISIBLE);
                // Exactly "Yes" checks the first button; any other non-null answer, "No" included,
                // checks the second.
                if (current.getAnswer() != null) {
                    if (current.getAnswer().equals("Yes")) {
                        holder.true_button.setChecked(true);
                    } else
                        holder.false_button.setChecked(true);
                }
                holder.text.setVisibility(View.GONE);
                holder.rating.setVisibility(View.GONE);
                holder.radioGroupLinear.setVisibility(View.GONE);
                holder.number.setVisibility(View.GONE);
                if (showAnswers) {
                    holder.true_button.setEnabled(false);
                    holder.false_button.setEnabled(false);

                } else {
                    holder.true_button.setEnabled(true);
                    holder.false_button.setEnabled(true);


                }
                break;
            case "4":
                holder.radioGroup.setVisibility(View.GONE);
                holder.text.setVisibility(View.GONE);
                holder.rating.setVisibility(View.GONE);
                holder.number.setVisibility(View.GONE);
                holder.radioGroupLinear.setVisibility(View.VISIBLE);
                // getTag() is read without a null check for this type, and its size decides
                // whether the option list is built at all.
                if (current.getTag().size() > 0) {
                    // Buttons are rebuilt on every bind. Clearing first keeps a rebind from
                    // appending a second set, and the previous bind's listener is dropped so that
                    // adding a checked button does not fire it.
                    holder.radioGroupLinear.setOnCheckedChangeListener(null);
                    holder.radioGroupLinear.removeAllViews();
                    holder.radioGroupLinear.setVisibility(View.VISIBLE);
                    for (int j = 0; j < current.getTag().size(); j++) {
                        RadioButton button = new RadioButton(mContext);
                        // Button ids are 1-based option numbers; the stored answer is this id
                        button.setId(j + 1);
                        button.setText(current.getTag().get(j).getAnswers());
                        if (showAnswers || (current.getAnswer() != null && !TextUtils.isDigitsOnly(current.getAnswer()))) {
                            // In read-only mode the stored answer is matched against the option
                            // text, and so it is in editing mode once the submit handler has mapped
                            // it to that text. Otherwise it is treated as the 1-based button id.
                            if (current.getAnswer() != null && current.getAnswer().equals(current.getTag().get(j).getAnswers())) {
                                button.setChecked(true);
                            }
                        }


                        if (showAnswers) {
                            button.setEnabled(false);

                        } else {
                            button.setEnabled(true);

                        }
                        holder.radioGroupLinear.addView(button);
                    }
                    // The answer is read as a 1-based option number. For example, "2" checks child
                    // index 1, the second button. A mapped, non-numeric answer was matched above.
                    if (current.getAnswer() != null && !showAnswers && TextUtils.isDigitsOnly(current.getAnswer())) {
                        Log.e(TAG, "Question No-->" + current.getQuestion() + "|" + current.getAnswer());

                        ((RadioButton) holder.radioGroupLinear.getChildAt(Integer.parseInt(current.getAnswer()) - 1)).setChecked(true);
                    }
                } else {
                    // With no options there is nothing to answer, so the question label is hidden
                    // along with the group.
                    holder.radioGroupLinear.setVisibility(View.GONE);
                    holder.question.setVisibility(View.GONE);
                }
                break;
            case "5":
                // Same flow as type "1", but for the number field; the stored answer is shown as
                // given.
                holder.number.setVisibility(View.VISIBLE);
                if (current.getAnswer() != null) {
                    holder.number.setText(current.getAnswer());
                }
                holder.radioGroup.setVisibility(View.GONE);
                holder.text.setVisibility(View.GONE);
                holder.rating.setVisibility(View.GONE);
                holder.radioGroupLinear.setVisibility(View.GONE);
                if (showAnswers) {
                    holder.number.setEnabled(false);

                } else {
                    holder.number.setEnabled(true);

                }
                break;


        }


        holder.radioGroupLinear.setTag(i);
        holder.radioGroup.setTag(i);

        // Listeners are replaced on every bind, and each writes into the item captured for this
        // position.
        holder.rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                current.setAnswer(String.valueOf(v));
            }
        });
        // Each button writes its word only when it becomes checked, so the checked button's word
        // is stored whichever way the pick changes.
        holder.true_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) current.setAnswer("Yes");

            }
        });
        holder.false_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) current.setAnswer("No");
            }
        });
        // TextWatchers accumulate on a view rather than replace each other, so the previous bind's
        // watcher is removed before this bind's is added.
        holder.number.removeTextChangedListener(holder.numberWatcher);
        // Kept on the holder so the next bind can remove exactly this instance.
        holder.numberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the whole current text on every edit, so clearing the field leaves an
                // empty string rather than null.
                current.setAnswer(editable.toString());

            }
        };
        holder.number.addTextChangedListener(holder.numberWatcher);
        holder.text.removeTextChangedListener(holder.textWatcher);
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                current.setAnswer(editable.toString());
            }
        };
        holder.text.addTextChangedListener(holder.textWatcher);
        // Stores the checked button's id, which is its 1-based option number. Checking the third
        // button stores "3", which the digits-only branch above reads back on the next bind.
        holder.radioGroupLinear.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                current.setAnswer(radioGroup.getCheckedRadioButtonId() + "");
                if (current.getAnswer() != null) {
                    Log.e(TAG, "Question No-->" + current.getQuestion() + "|" + current.getAnswer());
                    ((RadioButton) holder.radioGroupLinear.getChildAt(Integer.parseInt(current.getAnswer()) - 1)).setChecked(true);

                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return questionDataList.size();
    }


    /**
     * Views are looked up once per holder. numberWatcher and textWatcher start null and are filled
     * by the first bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView question;
        EditText number;
        EditText text;
        RadioGroup radioGroup;
        RadioButton true_button;
        RadioButton false_button;
        RatingBar rating;
        RadioGroup radioGroupLinear;
        TextWatcher numberWatcher;
        TextWatcher textWatcher;

        public MyViewHolder(@NonNull View view) {
            super(view);
            question = view.findViewById(R.id.question);
            number = view.findViewById(R.id.number);
            text = view.findViewById(R.id.text);
            radioGroup = view.findViewById(R.id.radioGroup);
            true_button = view.findViewById(R.id.true_radio);
            false_button = view.findViewById(R.id.false_radio);
            rating = view.findViewById(R.id.rating);
            radioGroupLinear = view.findViewById(R.id.radioGroupLinear);

        }
    }

    // One view type per position, so holders are not recycled between questions
    @Override
    public int getItemViewType(int position) {

        return position;
    }


}
