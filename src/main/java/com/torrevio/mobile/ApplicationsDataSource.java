/*
 * Loads a JSON dataset of applications from a file and keeps it as an in-memory list for access by
 * position. The constructor reads the file, walks the top-level data array, and turns each entry
 * into an ApplicationInfo using the keys from ApplicationDatasourceField. Entries for the running
 * app's own package are skipped, so getSize counts only other applications.
 */
package com.torrevio.mobile;

import android.content.Context;
import android.net.Uri;

import com.torrevio.mobile.strict.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationsDataSource {

    private List<ApplicationInfo> data = new ArrayList<>();

    public ApplicationsDataSource(Context context, String pathToDataset) {
        String dataString = Utils.readFile(new File(pathToDataset));
        try {
            JSONObject object = new JSONObject(dataString);
            JSONArray dataArray = object.getJSONArray("data");
            String appPackage = context.getPackageName();
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject app = (JSONObject) dataArray.get(i);

                String pkg = Utils.getJSONString(app, ApplicationDatasourceField.PACKAGE_FIELD);

                // Skips the entry whose package matches this app.
                if (!pkg.equals(appPackage)) {
                    String appName = Utils.getJSONString(app, ApplicationDatasourceField.NAME);
                    String appDescription = Utils.getJSONString(app, ApplicationDatasourceField.DESCRIPTION);
                    String appPrice = Utils.getJSONString(app, ApplicationDatasourceField.PRICE);
                    Uri appIcon = Uri.parse(Utils.getJSONString(app, ApplicationDatasourceField.ICON));

                    data.add(new ApplicationInfo(appName, pkg, appIcon, appDescription, appPrice));
                }
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing data array makes construction fail with an unchecked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    public int getSize() {
        return data.size();
    }

    public ApplicationInfo get(int position) {
        return data.get(position);
    }
}
