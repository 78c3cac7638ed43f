package unnamed;

/** Tells whether a string (an ad key's last character) is made of digits only. */
public class NumericSuffixChecker {
    public static boolean isNumeric(String text) {
        return text != null && !text.isEmpty() && text.chars().allMatch(Character::isDigit);
    }
}
