/*
 * Marker type for article content blocks; extending Serializable lets Article's content list be
 * serialized.
 */
package bbc.newsbeat.models.article;

import java.io.Serializable;

public interface ArticleItem extends Serializable {
}
