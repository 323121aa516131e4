package icons;

import app.R;

/**
 * Drawables the code reads by these names; each is the R id it names.
 */
public final class QuizIcons {
    public static final int answerCorrect = R.drawable.answer_correct;
    public static final int answerIncorrect = R.drawable.answer_incorrect;
    public static final int timedOut = R.drawable.timed_out;

    private QuizIcons() {
    }
}
