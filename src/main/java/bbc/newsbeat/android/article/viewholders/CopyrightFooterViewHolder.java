package bbc.newsbeat.android.article.viewholders;

import android.view.LayoutInflater;
import android.widget.TextView;

import bbc.newsbeat.android.R;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class CopyrightFooterViewHolder extends ViewHolder {

    @InjectView(R.id.copyright_text) TextView textView;

    private final TypefaceProvider typefaceProvider;

    public CopyrightFooterViewHolder(LayoutInflater inflater, TypefaceProvider typefaceProvider) {
        super(inflater.inflate(R.layout.template_article_footer, null));
        ButterKnife.inject(this, getView());
        this.typefaceProvider = typefaceProvider;
        // null is passed because updateContent ignores its argument.
        updateContent(null);
    }

    @Override
    public void updateContent(Object item) {
        // Whatever item is given, only the typeface is set; the layout's text is left as is.
        textView.setTypeface(typefaceProvider.getRoboto(TypefaceProvider.Style.NORMAL));
    }
}
