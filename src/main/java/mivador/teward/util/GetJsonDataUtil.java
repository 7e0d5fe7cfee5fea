package mivador.teward.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a text file from assets.
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine drops line breaks, so lines are joined with no separator.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read error, whatever was read so far is returned, possibly "".
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
