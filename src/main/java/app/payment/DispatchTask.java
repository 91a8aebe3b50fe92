/*
 * Runs one of twelve actions chosen by kind, with first and second holding that action's two
 * inputs as untyped objects. run() casts those objects to the types its case expects. The actions
 * forward pack state, intents and status or progress reports, deliver task success, failure or
 * cancel callbacks under a listener lock, and swap a fragment into a container. Others post a
 * signed payment form over HTTP, load a 3-D Secure page in a WebView with an encrypted card
 * payload, hand an event to its host, or show a centered toast. If kind does not match the real
 * types of the objects, the cast fails with ClassCastException at run time.
 */
package app.payment;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import app.card.GlobalOptions;
import app.card.HtmlOutInterface;
import app.card.MultiModeHelper;
import app.card.PaymentWebViewClient;
import reactive.Observer;
import app.common.Subject;
import app.events.Event;
import app.events.EventHost;
import app.tasks.CanceledListener;
import app.tasks.FailureListener;
import app.tasks.SuccessListener;
import app.tasks.TaskListenerHolder;

import app.network.PostRequest;
import com.google.android.play.core.assetpacks.zzbn;
import com.obtenia.shopping.R;
import com.obtenia.shopping.container.ContainerActivity;
import com.fenlalio.mobilepaymentssdk.Secure3DActivity;

import card.CardEncryptor;

import network.ApiRequest;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchTask implements Runnable {

	/**
	 * Chooses the case in run(). Each value from 0 through 11 has its own case.
	 */
	public final int kind;

	/**
	 * The expected type depends on kind, and the two constructors fill this slot in different
	 * argument positions.
	 */
	public final Object first;

	public final Object second;

	/**
	 * Stores firstValue in first and secondValue in second. The other constructor takes its two objects in the
	 * reverse slot order.
	 */
	public DispatchTask(Object firstValue, int kind, Object secondValue) {
		this.kind = kind;
		this.first = firstValue;
		this.second = secondValue;
	}

	/**
	 * Here second must be a TaskListenerHolder and first supplies the result through b(). The
	 * listener is checked and called while holding holder.lock, so if the listener is null nothing
	 * is delivered.
	 */
	private final void deliverSuccess() {
		TaskListenerHolder holder = (TaskListenerHolder) this.second;
		synchronized (holder.lock) {
			if (((TaskListenerHolder) this.second).listener != null) {
				((SuccessListener) ((TaskListenerHolder) this.second).listener).onSuccess(((androidx.emoji2.text.t_2) this.first).b());
			}
		}
	}

	/**
	 * This mirrors deliverSuccess, but passes the value from c() to a FailureListener.
	 */
	private final void deliverFailure() {
		TaskListenerHolder holder = (TaskListenerHolder) this.second;
		synchronized (holder.lock) {
			if (((TaskListenerHolder) this.second).listener != null) {
				((FailureListener) ((TaskListenerHolder) this.second).listener).onFailure(((androidx.emoji2.text.t_2) this.first).c());
			}
		}
	}

	@Override
	public final void run() {
		switch (this.kind) {
			// Passes the object in second to the registry's notifyState.
			case 0:
				((PackStateRegistry) this.first).notifyState((zzbn) this.second);
				return;
			// The relay supplies both the target and the context, so the intent is handled with
			// the relay's own context.
			case 1:
				IntentRelay relay = (IntentRelay) this.first;
				Intent intent = (Intent) this.second;
				relay.target.handleIntent(relay.context, intent);
				return;
			// Cases 2 and 3 do the same forwarding of name, code and time, but use different
			// dispatcher and event types.
			case 2:
				StatusDispatcher statusDispatcher = (StatusDispatcher) this.first;
				StatusEvent statusEvent = (StatusEvent) this.second;
				statusDispatcher.reporter.report(statusEvent.name, statusEvent.code, statusEvent.time);
				return;
			case 3:
				ProgressDispatcher progressDispatcher = (ProgressDispatcher) this.first;
				ProgressEvent progressEvent = (ProgressEvent) this.second;
				progressDispatcher.reporter.report(progressEvent.name, progressEvent.code, progressEvent.time);
				return;
			// The cancel callback takes no argument, and it is only made while the holder's lock
			// is held and the listener is non-null.
			case 4:
				TaskListenerHolder holder = (TaskListenerHolder) this.second;
				synchronized (holder.lock) {
					if (((TaskListenerHolder) this.second).listener != null) {
						((CanceledListener) ((TaskListenerHolder) this.second).listener).d();
					}
				}
				return;
			case 5:
				deliverSuccess();
				return;
			case 6:
				deliverFailure();
				return;
			// A null fragment does nothing. Otherwise the fragment replaces the main container
			// with a fade, is added to the back stack, and is committed with
			// commitAllowingStateLoss, so the commit does not throw if the activity has already
			// saved its state.
			case 7:
				androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.first;
				if (fragment != null) {
					androidx.fragment.app.FragmentManager fragmentManager = ((ContainerActivity) this.second).fragmentManager;
					androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
					transaction.replace(R.id.container_main, fragment, null);
					transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE);
					transaction.addToBackStack(null);
					transaction.commitAllowingStateLoss();
				}
				return;
			case 8:
				MultiModeHelper multiModeHelper = (MultiModeHelper) this.second;
				ApiRequest paymentRequest = (ApiRequest) this.first;
				HttpURLConnection httpURLConnection = null;
				try {
					// The request's own params list is changed in place by adding the signature
					// and encoding the values. Running the task twice on the same request would
					// therefore append a second signature and encode the values again.
					ArrayList params = (ArrayList) paymentRequest.params;
					// The signature is computed over the raw values before the loop, and it is
					// added to the list so that the loop URL-encodes it along with everything
					// else.
					params.add(new Pair("Signature", CardEncryptor.getInstance().sign(params)));
					int index = 0;
					while (index < params.size()) {
						// Only the value is encoded. For example, "a b&c" becomes "a+b%26c", since
						// URLEncoder turns a space into + and & into %26.
						params.set(index, new Pair(((Pair) params.get(index)).first, URLEncoder.encode((String) ((Pair) params.get(index)).second, "UTF-8")));
						index++;
					}
					String query = MultiModeHelper.buildQueryString(multiModeHelper, params);
					httpURLConnection = (HttpURLConnection) new URL(app.network.ServerUrl.rewrite("https://www.fenlalio.com/vmp/checkout-test")).openConnection();
					httpURLConnection.setReadTimeout(30000);
					httpURLConnection.setConnectTimeout(30000);
					httpURLConnection.setRequestMethod("POST");
					httpURLConnection.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					httpURLConnection.addRequestProperty("Connection", "close");
					httpURLConnection.setDoInput(true);
					httpURLConnection.setDoOutput(true);
					// Once encoded, the values are ASCII, so the character count equals the UTF-8
					// byte count as long as the keys and separators are ASCII too.
					httpURLConnection.setFixedLengthStreamingMode(query.length());
					OutputStream outputStream = httpURLConnection.getOutputStream();
					BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
					bufferedWriter.write(query);
					bufferedWriter.flush();
					bufferedWriter.close();
					outputStream.close();
					httpURLConnection.connect();
					httpURLConnection.getResponseMessage();
					httpURLConnection.getResponseCode();
					String response = MultiModeHelper.readResponse(multiModeHelper, httpURLConnection);
					// The raw response text is verified before it is parsed. If verification
					// fails, -5 is reported and the JSON is never built.
					if (!CardEncryptor.getInstance().verify(response)) {
						paymentRequest.handleError(-5);
						return;
					}
					paymentRequest.handleResponse(new JSONObject(response));
					return;
				} catch (SocketTimeoutException e) {
					e.printStackTrace();
					paymentRequest.handleError(-1);
					return;
				} catch (Exception e) {
					e.printStackTrace();
					paymentRequest.handleError(-4);
					return;
				} finally {
					if (httpURLConnection != null) {
						httpURLConnection.disconnect();
					}
				}
			case 9:
				Secure3DActivity secure3DActivity = (Secure3DActivity) this.second;
				secure3DActivity.webView.getSettings().setJavaScriptEnabled(true);
				secure3DActivity.webView.getSettings().setDomStorageEnabled(true);
				// JavaScript is enabled first, and this object is then exposed to the loaded page
				// under the name HTMLOUT.
				secure3DActivity.webView.addJavascriptInterface(new HtmlOutInterface(secure3DActivity), "HTMLOUT");
				// The client is given this task object along with the number 0.
				secure3DActivity.webView.setWebViewClient(new PaymentWebViewClient(this, 0));
				String url = (String) this.first;
				WebView webView = secure3DActivity.webView;
				// postData starts out empty and grows one parameter at a time. If a caught
				// exception interrupts it, the fallback post below sends only the parameters
				// appended so far.
				String postData = "";
				try {
					JSONObject cardData = new JSONObject();
					cardData.put("pan", secure3DActivity.cardPan);
					// expDate must hold at least four characters as MMYY, e.g. "1226" gives exp_m "12"
					// and exp_y "26". A shorter value throws StringIndexOutOfBoundsException,
					// which the catch clauses below do not handle.
					cardData.put("exp_m", secure3DActivity.expDate.substring(0, 2));
					cardData.put("exp_y", secure3DActivity.expDate.substring(2, 4));
					// The pan and expiry are sent only inside the encrypted data parameter, never
					// as separate plain fields.
					postData = "data=" + URLEncoder.encode(CardEncryptor.getInstance().encrypt(cardData.toString()), Charset.defaultCharset().name());
					postData = postData + "&mid=" + URLEncoder.encode(secure3DActivity.mid, "UTF-8");
					postData = postData + "&billing_descriptor=" + URLEncoder.encode(secure3DActivity.billingDescriptor, "UTF-8");
					postData = postData + "&bin=" + URLEncoder.encode(secure3DActivity.bin, "UTF-8");
					postData = postData + "&amount=" + URLEncoder.encode(com.bumptech.glide.e_2.normalizeAmount(String.valueOf(secure3DActivity.amount)), "UTF-8");
					postData = postData + "&currency=" + URLEncoder.encode(secure3DActivity.currency, "UTF-8");
					postData = postData + "&wallet_id=" + URLEncoder.encode(secure3DActivity.walletId, "UTF-8");
					postData = postData + "&source=" + URLEncoder.encode("2", "UTF-8");
					GlobalOptions.getInstance();
					postData = postData + "&sid=" + URLEncoder.encode(GlobalOptions.getInstance().sid, "UTF-8");
					postData = postData + "&version=" + URLEncoder.encode("1.4", "UTF-8");
					postData = postData + "&lib_version=" + URLEncoder.encode(Integer.toString(35), "UTF-8");
					postData = postData + "&channel=" + URLEncoder.encode(String.valueOf(1), "UTF-8");
					postData = postData + "&email=" + URLEncoder.encode(secure3DActivity.email, "UTF-8");
					String language = Locale.getDefault().getLanguage();
					postData = postData + "&language=" + URLEncoder.encode(language, "UTF-8");
					postData = postData + "&versions=" + URLEncoder.encode("1", "UTF-8");
					String screenResolution = secure3DActivity.getScreenResolution();
					// An empty resolution leaves this parameter out entirely instead of sending it
					// blank.
					if (!screenResolution.isEmpty()) {
						postData = postData + "&browser_screen_resolution=" + URLEncoder.encode(screenResolution, "UTF-8");
					}
					// getOffset takes daylight saving at the current instant into account. For
					// example, UTC+2 gives 7200000 ms, which divided by 60000 is 120, and zones
					// west of UTC give negative values.
					TimeZone timeZone = TimeZone.getDefault();
					// offset of the default time zone in minutes
					postData = postData + "&browser_timezone=" + URLEncoder.encode(String.valueOf(timeZone.getOffset(Calendar.getInstance(timeZone).getTimeInMillis()) / 60000), "UTF-8");
					// The successful path returns here, so the post below only runs after one of
					// the two caught exceptions.
					webView.postUrl(url, (postData + "&browser_language=" + URLEncoder.encode(Locale.getDefault().getLanguage(), "UTF-8")).getBytes());
					return;
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				webView.postUrl(url, postData.getBytes());
				return;
			// A failure while building or showing the toast is caught and printed, so it never
			// leaves run().
			case 10:
				try {
					Toast toast = Toast.makeText((Context) this.first, (String) this.second, Toast.LENGTH_LONG);
					// getView can return null, and in that case the message keeps its default
					// gravity.
					if (toast.getView() != null) {
						TextView textView = toast.getView().findViewById(android.R.id.message);
						if (textView != null) {
							textView.setGravity(Gravity.CENTER);
						}
					}
					toast.show();
					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			// Hands the event in first to the handler of the host in second.
			case 11:
				((EventHost) this.second).handler.handle((Event) this.first);
				return;
			default:
				Subject subject = (Subject) this.first;
				Observer observer = (Observer) this.second;
				subject.getClass();
				observer.getClass();
				throw null;
		}
	}

	/**
	 * Unlike the first constructor, secondValue comes before firstValue. Callers must match
	 * the slot order their case reads.
	 */
	public DispatchTask(Object secondValue, Object firstValue, int kind) {
		this.kind = kind;
		this.second = secondValue;
		this.first = firstValue;
	}
}
