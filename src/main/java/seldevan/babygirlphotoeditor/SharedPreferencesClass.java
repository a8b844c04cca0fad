package seldevan.babygirlphotoeditor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores int arrays as comma-joined strings in the "MyPrefs" file, for example {3,7,12} becomes
 * "3,7,12". An empty array is stored as "", which reads back as an empty array.
 */
public class SharedPreferencesClass {
    public static void storeIntArray(Context context, String key, int[] values) {
        // Convert the int array to a string
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            stringBuilder.append(values[i]);
            if (i < values.length - 1) {
                stringBuilder.append(",");
            }
        }

        // Get SharedPreferences editor
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Save the string to SharedPreferences
        editor.putString(key, stringBuilder.toString());
        editor.apply();
    }

    public static int[] retrieveIntArray(Context context, String key) {
        // Get SharedPreferences
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // Retrieve the string from SharedPreferences
        String savedString = sharedPreferences.getString(key, null);

        // A missing key and an empty string both yield a zero-length array. Any entry that is not
        // an integer makes parseInt throw NumberFormatException.
        if (savedString != null && !savedString.isEmpty()) {
            // Convert the saved string back to an int array
            String[] stringValues = savedString.split(",");
            int[] intArray = new int[stringValues.length];
            for (int i = 0; i < stringValues.length; i++) {
                intArray[i] = Integer.parseInt(stringValues[i]);
            }
            return intArray;
        } else {
            // Return an empty array when no data is stored
            return new int[0];
        }
    }
}
