package uk.co.solravan.android.isysutils;

import android.os.AsyncTask;

import java.util.concurrent.Future;

/**
 * An asynchronous task (can be used to asynchronously execute processes without blocking the UI)
 * which can also fulfil the java {@link Future} interface.
 *
 */

public abstract class FutureAsyncTask<Params, Progress, Result>
   extends AsyncTask<Params, Progress, Result>
   implements Future<Result>
{
   @Override
   public boolean isDone() {
      // True only once AsyncTask reports FINISHED; pending or still-running tasks report false,
      // even when cancelled.
      return Status.FINISHED == getStatus();
   }
}
