/*
 * Builds one list row per entry in the bundled licences asset: readLibraries parses the asset with
 * Gson, fillIn substitutes each library's values into its licence text, and a plain ArrayAdapter
 * shows the resulting strings. onResume reports a page view each time the screen comes forward.
 * getActionBarView supplies a title bar set in the medium Effra face.
 */
package bbc.newsbeat.android.settings.licences;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import bbc.newsbeat.android.NewsbeatBaseActivity;
import bbc.newsbeat.android.R;
import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.android.echo.PageType;
import bbc.newsbeat.models.Library;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Lists the libraries the app ships with and their licences, read from the licences.json asset.
 * A licence text names its values as {owner} and {year}, filled from the library's value map.
 */
public class LicencesActivity extends NewsbeatBaseActivity {

    @Inject TypefaceProvider typefaceProvider;
    @Inject EchoWrapper echo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licences);

        List<String> licences = new ArrayList<>();
        for (Library library : readLibraries()) {
            // Each row is the library name, a blank line, then the filled-in licence text.
            licences.add(library.library + "\n\n" + fillIn(library.licence, library.getValueMap()));
        }

        ListView licenceList = (ListView) findViewById(R.id.licence_list);
        licenceList.setAdapter(new ArrayAdapter<>(this, R.layout.template_licence_text, R.id.licence_text, licences));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, not only on creation, so coming back to the screen counts as a new
        // view.
        echo.setDataForNewPage("newsbeat.licences.page", PageType.Licences, null);
    }

    private List<Library> readLibraries() {
        try (Reader reader = new InputStreamReader(getAssets().open("licences.json"), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<List<Library>>() {}.getType());
        } catch (IOException e) {
            // A missing or unreadable asset crashes the screen instead of showing an empty list.
            throw new IllegalStateException("Failed to read licences.json", e);
        }
    }

    private String fillIn(String licence, Map<String, String> values) {
        for (Map.Entry<String, String> value : values.entrySet()) {
            licence = licence.replace("{" + value.getKey() + "}", value.getValue());
        }
        return licence;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected View getActionBarView() {
        // Inflated with no parent because the returned view is used as the action bar's custom
        // view, not added to this layout.
        View titleView = getLayoutInflater().inflate(R.layout.named_action_bar, null);
        TextView innerView = (TextView) titleView.findViewById(R.id.action_bar_name);
        innerView.setText(R.string.title_activity_licences);
        innerView.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.MEDIUM));
        return titleView;
    }
}
