/*
 * Exposes measurement calls as AsyncResult values. Each working method launches a coroutine job in
 * a scope built from the default dispatcher on every call, then adapts it with
 * FutureAdapters.toFuture. The jobs receive this manager with the call's arguments, and the
 * manager keeps the service given at construction in measurementService. Calls return at once
 * while the work finishes later on the dispatcher.
 */
package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import concurrent.AsyncResult;

import coroutines.CoroutineUtils;
import coroutines.DispatcherProvider;

import futureutil.FutureAdapters;

import measurementapi.DeletionRequest;
import measurementapi.MeasurementService;
import measurementapi.WebSourceRequest;
import measurementapi.WebTriggerRequest;

import preconditions.Checks;

public final class MeasurementManager {
   public final MeasurementService measurementService;

   public MeasurementManager(MeasurementService measurementService) {
      this.measurementService = measurementService;
   }

   public AsyncResult deleteRegistrations(DeletionRequest deletionRequest) {
      Checks.checkNotNull(deletionRequest, "deletionRequest");
      throw null;
   }

   public AsyncResult getMeasurementStatus() {
      return FutureAdapters.toFuture(CoroutineUtils.launchAsync(CoroutineUtils.scopeOf(DispatcherProvider.defaultDispatcher), null, new MeasurementStatusJob(this, null), 3));
   }

   public AsyncResult registerSource(Uri attributionSource, InputEvent inputEvent) {
      // Only attributionSource is checked before launch; inputEvent goes to RegisterSourceJob as
      // given.
      Checks.checkNotNull(attributionSource, "attributionSource");
      return FutureAdapters.toFuture(CoroutineUtils.launchAsync(CoroutineUtils.scopeOf(DispatcherProvider.defaultDispatcher), null, new RegisterSourceJob(this, attributionSource, inputEvent, null), 3));
   }

   public AsyncResult registerTrigger(Uri trigger) {
      // The check runs on the caller's thread before any job is launched.
      Checks.checkNotNull(trigger, "trigger");
      return FutureAdapters.toFuture(CoroutineUtils.launchAsync(CoroutineUtils.scopeOf(DispatcherProvider.defaultDispatcher), null, new RegisterTriggerJob(this, trigger, null), 3));
   }

   public AsyncResult registerWebSource(WebSourceRequest request) {
      Checks.checkNotNull(request, "request");
      throw null;
   }

   public AsyncResult registerWebTrigger(WebTriggerRequest request) {
      Checks.checkNotNull(request, "request");
      throw null;
   }
}
