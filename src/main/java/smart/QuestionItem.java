/*
 * One question of the splash with its answer.
 */
package smart;

public final class QuestionItem {
    public String question;
    public String answer;
}
