package dev.jalnera.desainrumahmodern;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

/*THIS CLASS IS FOR SHOWING OF SPLASH SCREEN OF APPLICATION*/
public class Splash_Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		//load all the componets to the screen after 2 second
		Thread splashThread = new Thread() {
			@Override
			public void run() {
				try {
					int i = 0;
					while (i < 2000) {
						sleep(100);
						i = i + 100;
					}
				} catch (InterruptedException e) {
					// interrupted: go on to the home screen at once
				} finally {
					// finish the activity
					finish();
					// call appmain activity
					Intent intent = new Intent(getApplicationContext(),
							Home_Activity.class);
					startActivity(intent);
				}

			}
		};
		splashThread.start();
	}
}
