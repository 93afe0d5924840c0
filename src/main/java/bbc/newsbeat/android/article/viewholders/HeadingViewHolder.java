/*
 * Shows an in-article heading in the medium Effra typeface. The constructor inflates the template,
 * keeps the provider, binds the view and applies the Heading.
 */
package bbc.newsbeat.android.article.viewholders;

import android.view.LayoutInflater;
import android.widget.TextView;

import bbc.newsbeat.android.R;
import bbc.newsbeat.models.article.Heading;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class HeadingViewHolder extends ViewHolder {

    private TypefaceProvider typefaceProvider;
    @InjectView(R.id.article_heading_text) TextView text;

    public HeadingViewHolder(Heading heading, LayoutInflater inflater, TypefaceProvider typefaceProvider) {
        super(inflater.inflate(R.layout.template_article_heading, null));
        // The provider is stored before updateContent, which uses it.
        this.typefaceProvider = typefaceProvider;
        ButterKnife.inject(this, getView());
        updateContent(heading);
    }

    @Override
    public void updateContent(Object heading) {
        text.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.MEDIUM));
        // heading must be a Heading; null fails on getContent.
        text.setText(((Heading)heading).getContent());
    }
}
