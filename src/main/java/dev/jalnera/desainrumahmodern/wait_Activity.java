/*
 * Shows a wait layout without a title bar and closes itself from a background thread, whether the
 * wait ends normally or is interrupted.
 */
package dev.jalnera.desainrumahmodern;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class wait_Activity  extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wait);
		// close this screen after 2 seconds
		Thread splashThread = new Thread() {
			  @Override
			  public void run() {
			    try {
			      int i = 0;
			      // Twenty 100 ms sleeps: i runs 0, 100, ..., 2000, so the loop ends after roughly
			      // two seconds.
			      while (i < 2000) {
			        sleep(100);
			        i = i + 100;
			      }
			    } catch (InterruptedException e) {
			    	// interrupted: close at once
			    } finally {
			    	// close this activity
						finish();
			    }
			}
			};
			splashThread.start();
	}

}
