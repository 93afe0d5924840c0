/*
 * Runtime-retained javax.inject qualifier that marks bindings meant for card views.
 */
package bbc.newsbeat.qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForCardView { }
