/*
 * Shows the start menu, with three difficulty buttons, a ranking button and an ad banner added in
 * code. setLayout inflates the main layout, registers this activity as each button's click
 * listener, and then adds the banner. onClick compares the clicked view with the stored buttons by
 * identity. It either starts the mode activity with a "Himatsubushi" extra of "Easy", "Normal" or
 * "Difficult", or opens the ranking screen.
 */
package cc.lanralor.care.koredore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class This_one_Main extends Activity implements View.OnClickListener {
	private ImageButton EasyModeBtn;
	private ImageButton NormalModeBtn;
	private ImageButton DifficultModeBtn;
	private ImageButton RankingViewBtn;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout();
    }
    public void setLayout(){
        // This must run before any findViewById call, or those lookups find no views.
        setContentView(R.layout.main);
        
        EasyModeBtn = (ImageButton) findViewById(R.id.EasyModeBtn);
        EasyModeBtn.setOnClickListener(this);
        
        NormalModeBtn = (ImageButton) findViewById(R.id.NormalModeBtn);
        NormalModeBtn.setOnClickListener(this);
        
        DifficultModeBtn = (ImageButton) findViewById(R.id.DifficultModeBtn);
        DifficultModeBtn.setOnClickListener(this);
    	
        RankingViewBtn = (ImageButton) findViewById(R.id.RankingViewBtn);
        RankingViewBtn.setOnClickListener(this);
        
        // The banner is inserted into the layoutform container, so it has to be added after the
        // layout is set.
        berner();
    }
	@Override
	public void onClick(View v) {
		// Views are matched by reference; a click from any other view starts nothing.
		if(v==EasyModeBtn){
			Intent Easy = new Intent(this,This_one_Mode.class);
			Easy.putExtra("Himatsubushi","Easy");
			startActivity(Easy);
		}
		else if(v==NormalModeBtn){
			Intent Normal = new Intent(this,This_one_Mode.class);
			Normal.putExtra("Himatsubushi","Normal");
			startActivity(Normal);
		}
		else if(v==DifficultModeBtn){
			Intent Difficult = new Intent(this,This_one_Mode.class);
			Difficult.putExtra("Himatsubushi","Difficult");
			startActivity(Difficult);
		}
		else if(v==RankingViewBtn){
			// Unlike the mode buttons, the ranking button adds no extra to its intent.
			Intent Ranking = new Intent(this,This_one_RankingView.class);
			startActivity(Ranking);
		}
	}
	public void berner(){
		  // The banner is built in code at the standard banner size rather than declared in the
		  // layout.
		  AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		  LinearLayout layout = (LinearLayout)findViewById(R.id.layoutform);
		  layout.addView(adView);
		  AdRequest request = new AdRequest();
		  // The ad request is flagged as a test request before loading.
		  request.setTesting(true);
		  adView.loadAd(request);
	}
}
