/*
 * Shows a crosshead inside an article. The constructor inflates the template, binds the text view,
 * keeps the typeface provider and fills the text from the Crosshead.
 */
package bbc.newsbeat.android.article.viewholders;

import android.view.LayoutInflater;
import android.widget.TextView;

import bbc.newsbeat.android.R;
import bbc.newsbeat.models.article.Crosshead;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class CrossheadViewHolder extends ViewHolder {

    @InjectView(R.id.article_crosshead_text) TextView text;

    private final TypefaceProvider typefaceProvider;

    public CrossheadViewHolder(Crosshead crossHead, LayoutInflater inflater, TypefaceProvider typefaceProvider) {
        super(inflater.inflate(R.layout.template_article_crosshead, null));
        ButterKnife.inject(this, getView());
        // The provider is set before updateContent, which reads it.
        this.typefaceProvider = typefaceProvider;
        updateContent(crossHead);
    }

    @Override
    public void updateContent(Object crossHead) {
        // The argument must be a Crosshead; a null fails on getContent.
        text.setText(((Crosshead) crossHead).getContent());
        text.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.MEDIUM));
    }
}
