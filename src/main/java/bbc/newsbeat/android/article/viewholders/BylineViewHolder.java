/*
 * Shows an article's author name and role, or hides both. The constructor inflates the template
 * and stores the typeface provider, binds the views, then calls updateContent with the byline.
 */
package bbc.newsbeat.android.article.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import bbc.newsbeat.android.R;
import bbc.newsbeat.models.article.Byline;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class BylineViewHolder extends ViewHolder {

    @InjectView(R.id.article_byline_name_text) TextView  nameText;
    @InjectView(R.id.article_byline_role_text) TextView  roleText;
    private TypefaceProvider typefaceProvider;

    public BylineViewHolder(Byline byline, LayoutInflater inflater, TypefaceProvider typefaceProvider) {
        super(inflater.inflate(R.layout.template_article_byline, null));
        // The provider is stored before updateContent, which sets typefaces with it.
        this.typefaceProvider = typefaceProvider;
        ButterKnife.inject(this, getView());
        updateContent(byline);
    }

    @Override
    public void updateContent(Object item) {
        if(item != null) {
            Byline byline = (Byline) item;
            nameText.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.MEDIUM));
            roleText.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.LIGHT));
            nameText.setText(byline.getName());
            roleText.setText(byline.getRole());
            // The text is set before this check, so a hidden byline still holds its own text.
            if (byline.getName() == null || byline.getRole() == null || byline.getName().length() == 0) {
                hideByline();
            }
        } else {
            hideByline();
        }
    }


    /**
     * Both views are hidden together, so a name never shows without its role line.
     */
    private void hideByline(){
        nameText.setVisibility(View.GONE);
        roleText.setVisibility(View.GONE);
    }
}
