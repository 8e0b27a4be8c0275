/*
 * Fills a DownloadUpdateDialog's bound fields: bind looks up each view by id in the source and
 * casts it to the field's type, then loads every message and button string from the source's
 * resources. unbind clears only the view fields, leaving the loaded strings in place. Every view
 * lookup is required, so the layout must already be set when bind runs.
 */
package uk.co.solravan.android.weighsoft.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import uk.co.solravan.android.weighsoft.reference.R;

/**
 * The type parameter lets one binder fill any subclass of DownloadUpdateDialog, since every field
 * is reached through target.
 */
public class DownloadUpdateDialog$$ViewBinder<T extends DownloadUpdateDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object bind was called with, here the dialog itself; finder searches its views
   * and supplies its context.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent; castView
    // then assigns the view with the field's declared type, such as TextView for title.
    view = finder.findRequiredView(source, R.id.title_text, "field 'title'");
    target.title = finder.castView(view, R.id.title_text, "field 'title'");
    view = finder.findRequiredView(source, R.id.message, "field 'largeText'");
    target.largeText = finder.castView(view, R.id.message, "field 'largeText'");
    view = finder.findRequiredView(source, R.id.message_note, "field 'smallText'");
    target.smallText = finder.castView(view, R.id.message_note, "field 'smallText'");
    // The progress bar and percentage text take their ids from the isysuikit package's resources
    // rather than this app's.
    view = finder.findRequiredView(source, uk.co.solravan.android.isysuikit.R.id.progressBar2, "field 'progressBar'");
    target.progressBar = finder.castView(view, uk.co.solravan.android.isysuikit.R.id.progressBar2, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.btn_no, "field 'no'");
    target.no = finder.castView(view, R.id.btn_no, "field 'no'");
    view = finder.findRequiredView(source, R.id.btn_yes, "field 'yes'");
    target.yes = finder.castView(view, R.id.btn_yes, "field 'yes'");
    view = finder.findRequiredView(source, uk.co.solravan.android.isysuikit.R.id.percentageText, "field 'percentageText'");
    target.percentageText = finder.castView(view, uk.co.solravan.android.isysuikit.R.id.percentageText, "field 'percentageText'");

    // Strings come from the source's context, so they follow its locale and configuration at the
    // moment of binding.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // Each title, large and small triple backs one screen of the update dialog: up to date,
    // downloading, checking, update error, download error and update ready.
    target.applicationUpToDateDialogLarge = res.getString(uk.co.solravan.android.isysuikit.R.string.application_up_to_date_dialog_large);
    target.applicationUpToDateDialogTitle = res.getString(uk.co.solravan.android.isysuikit.R.string.application_up_to_date_dialog_title);
    target.applicationUpToDateDialogSmall = res.getString(uk.co.solravan.android.isysuikit.R.string.application_up_to_date_dialog_small);
    target.applicationDownloadingDialogLarge = res.getString(uk.co.solravan.android.isysuikit.R.string.application_downloading_dialog_large);
    target.applicationDownloadingDialogTitle = res.getString(uk.co.solravan.android.isysuikit.R.string.application_downloading_dialog_title);
    target.applicationDownloadingDialogSmall = res.getString(uk.co.solravan.android.isysuikit.R.string.application_downloading_dialog_small);
    target.applicationCheckingDialogLarge = res.getString(uk.co.solravan.android.isysuikit.R.string.application_checking_dialog_large);
    target.applicationCheckingDialogTitle = res.getString(uk.co.solravan.android.isysuikit.R.string.application_checking_dialog_title);
    target.applicationCheckingDialogSmall = res.getString(uk.co.solravan.android.isysuikit.R.string.application_checking_dialog_small);
    target.applicationUpdateErrorDialogLarge = res.getString(uk.co.solravan.android.isysuikit.R.string.application_update_error_dialog_large);
    target.applicationUpdateErrorDialogTitle = res.getString(uk.co.solravan.android.isysuikit.R.string.application_update_error_dialog_title);
    target.applicationUpdateErrorDialogSmall = res.getString(uk.co.solravan.android.isysuikit.R.string.application_update_error_dialog_small);
    target.applicationDownloadErrorDialogLarge = res.getString(uk.co.solravan.android.isysuikit.R.string.application_download_error_dialog_large);
    target.applicationDownloadErrorDialogTitle = res.getString(uk.co.solravan.android.isysuikit.R.string.application_download_error_dialog_title);
    target.applicationDownloadErrorDialogSmall = res.getString(uk.co.solravan.android.isysuikit.R.string.application_download_error_dialog_small);
    target.applicationUpdateReadyDialogLarge = res.getString(uk.co.solravan.android.isysuikit.R.string.application_update_ready_dialog_large);
    target.applicationUpdateReadyDialogTitle = res.getString(uk.co.solravan.android.isysuikit.R.string.application_update_ready_dialog_title);
    target.applicationUpdateReadyDialogSmall = res.getString(uk.co.solravan.android.isysuikit.R.string.application_update_ready_dialog_small);
    target.doInBackground = res.getString(uk.co.solravan.android.isysuikit.R.string.doInBackground);
    // oldKinderhook and later are read from this app's resources; the other button labels come
    // from isysuikit.
    target.oldKinderhook = res.getString(R.string.oldKinderhook);
    target.dismiss = res.getString(uk.co.solravan.android.isysuikit.R.string.dismiss);
    target.later = res.getString(R.string.later);
    target.installNow = res.getString(uk.co.solravan.android.isysuikit.R.string.installNow);
  }

  /**
   * Only views are released, so the strings survive an unbind and a later bind simply overwrites
   * them.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.largeText = null;
    target.smallText = null;
    target.progressBar = null;
    target.no = null;
    target.yes = null;
    target.percentageText = null;
  }
}
