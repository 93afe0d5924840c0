/*
 * Shows the article headline. The constructor inflates the template, binds the text view, stores
 * the provider and sets the text.
 */
package bbc.newsbeat.android.article.viewholders;

import android.view.LayoutInflater;
import android.widget.TextView;

import bbc.newsbeat.android.R;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class HeadlineViewHolder extends ViewHolder {

    @InjectView(R.id.article_headline_text) TextView text;

    private final TypefaceProvider typefaceProvider;

    public HeadlineViewHolder(String headline, LayoutInflater inflater, TypefaceProvider typefaceProvider) {
        super(inflater.inflate(R.layout.template_article_headline, null));
        ButterKnife.inject(this, getView());
        // The provider must be set before updateContent, which applies the typeface.
        this.typefaceProvider = typefaceProvider;
        updateContent(headline);
    }

    @Override
    public void updateContent(Object headline) {
        // The argument must be a String or null; any other type throws ClassCastException.
        text.setText((String) headline);
        text.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.MEDIUM));
    }
}
