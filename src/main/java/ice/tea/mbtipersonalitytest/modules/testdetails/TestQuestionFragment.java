/*
 * Shows one question as a card with a number, a radio group of choices and, on the last page, a
 * result button. Its arguments carry the last-page flag, the index and the question; onCreateView
 * builds a TestQuestionPresenter from them, and attaching it calls bindQuestion at once. A checked
 * choice sends its key, stored as the button tag, with the question index to the listener, and the
 * result button calls onViewResultClicked. A bouncing arrow hints at more content: it appears
 * after the first layout if the card can scroll down, hides at the bottom and returns at the top.
 */
package ice.tea.mbtipersonalitytest.modules.testdetails;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.components.InteractiveScrollView;
import ice.tea.mbtipersonalitytest.databinding.ItemTestQuestionBinding;
import ice.tea.mbtipersonalitytest.models.ExtraQuestion;
import ice.tea.mbtipersonalitytest.models.MbtiQuestion;
import ice.tea.mbtipersonalitytest.models.Question;
import ice.tea.mbtipersonalitytest.modules.BaseFragment;

import java.util.Map;

public class TestQuestionFragment extends BaseFragment implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener, InteractiveScrollView.Listener {
    private static final String ARG_IS_LAST_QUESTION = "is_last_question";
    private static final String ARG_QUESTION_INDEX = "question_index";
    private static final String ARG_QUESTION = "question";

    /**
     * Cap on card elevation relative to its starting value: a 2 dp card may rise to 16 dp.
     */
    private static final int MAX_ELEVATION_FACTOR = 8;

    public static final String TAG = TestQuestionFragment.class.getSimpleName();

    private ItemTestQuestionBinding binding;
    private TestQuestionPresenter presenter;
    private QuestionSelectionListener listener;

    /**
     * Calls are skipped while no listener is set; the pager adapter attaches it on creation and on
     * restore.
     */
    interface QuestionSelectionListener {
        void onChoiceSelected(int questionIndex, String answer);

        void onViewResultClicked();
    }

    public static Fragment newInstance(boolean isLastQuestion, int questionIndex, Question question) {
        Fragment fragment = new TestQuestionFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_LAST_QUESTION, isLastQuestion);
        args.putInt(ARG_QUESTION_INDEX, questionIndex);
        // A Bundle stores Parcelables, so the question is cast to one of the two concrete types;
        // any other Question subtype reaches the else branch and throws ClassCastException.
        if (question instanceof MbtiQuestion) {
            args.putParcelable(ARG_QUESTION, (MbtiQuestion) question);
        } else {
            args.putParcelable(ARG_QUESTION, (ExtraQuestion) question);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ItemTestQuestionBinding.inflate(inflater, container, false);
        binding.cardViewTestMode.setMaxCardElevation(binding.cardViewTestMode.getCardElevation() * MAX_ELEVATION_FACTOR);

        Bundle args = getArguments();
        // binding is assigned first because attach calls bindQuestion, which writes into the
        // views.
        presenter = new TestQuestionPresenter(args.getBoolean(ARG_IS_LAST_QUESTION),
            args.getInt(ARG_QUESTION_INDEX), (Question) args.getParcelable(ARG_QUESTION));
        presenter.attach(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.detach();
    }

    public void setListener(QuestionSelectionListener listener) {
        this.listener = listener;
    }

    public void bindQuestion(boolean isLastQuestion, int questionIndex, Question question) {
        // The index is 0-based and the label 1-based: index 0 shows 1.
        binding.tvNoQuestion.setText(String.valueOf(questionIndex + 1));
        binding.tvQuestionContent.setText(question.question);

        // Choices appear in the map's iteration order; the key becomes the button tag and the
        // value its text.
        for (Map.Entry<String, String> choice : question.choices.entrySet()) {
            RadioButton radioButton = createChoice(choice.getKey(), choice.getValue());

            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.rgChoices.addView(radioButton, params);
        }

        binding.rgChoices.setOnCheckedChangeListener((group, checkedId) -> {
            if (listener != null) {
                RadioButton radio = group.findViewById(checkedId);
                // The tag, not the visible text, is reported, so stored answers are choice keys.
                String choiceId = (String) radio.getTag();

                listener.onChoiceSelected(questionIndex, choiceId);
            }
        });

        // Checked after layout, when the content height is known.
        binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        binding.scrollView.setListener(this);

        binding.btnResult.setVisibility(isLastQuestion ? View.VISIBLE : View.GONE);
        binding.btnResult.setOnClickListener(v -> {
            if (listener != null) {
                listener.onViewResultClicked();
            }
        });
    }

    private RadioButton createChoice(String choiceId, String choice) {
        AppCompatRadioButton radioButton = (AppCompatRadioButton) activity.getLayoutInflater().inflate(R.layout.custom_radio_button, null);
        radioButton.setText(choice);
        radioButton.setTag(choiceId);
        // The id comes from the child count before the button is added, so buttons get 1000, 1001,
        // 1002 in order; RadioGroup needs distinct ids to keep one choice checked.
        radioButton.setId(binding.rgChoices.getChildCount() + 1000);

        return radioButton;
    }

    @Override
    @SuppressLint("NewApi")
    public void onGlobalLayout() {
        // A positive direction asks whether content remains below.
        if (binding.scrollView.canScrollVertically(2)) {
            showScrollDownIndicator();
        } else {
            hideScrollDownIndicator();
        }

        // The listener removes itself so the check runs once; before Jelly Bean the older method
        // name is used, and the lint suppression covers the guarded newer call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            binding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            binding.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

    @Override
    public void onScrollChanged() {
        binding.scrollView.getScrollY();
    }

    @Override
    public void onBottomReached() {
        hideScrollDownIndicator();
    }

    @Override
    public void onTopReached() {
        showScrollDownIndicator();
    }

    private void showScrollDownIndicator() {
        binding.imgArrowDown.setVisibility(View.VISIBLE);

        // Moves the arrow 30 px down in 500 ms and back, without end, so one full bounce takes a
        // second.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
            Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 30.0f);
        translateAnimation.setDuration(500);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setInterpolator(new LinearInterpolator());

        binding.imgArrowDown.startAnimation(translateAnimation);
    }

    private void hideScrollDownIndicator() {
        // Detaches the animation and hides the arrow; showing it again starts a new animation.
        binding.imgArrowDown.setAnimation(null);
        binding.imgArrowDown.setVisibility(View.GONE);
    }

}
