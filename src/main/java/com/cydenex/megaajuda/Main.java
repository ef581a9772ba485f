/*
 * Android activity for a lottery helper that shows two fixed sets of six numbers, opens a results
 * web page and generates random six-number games. onCreate loads the layout, attaches a banner ad,
 * creates the Appnext object, binds twelve text views and two buttons, wires the button listeners,
 * then fills the text views from the two arrays. One button sends a view intent to the browser,
 * and the other shows the result of gerarJogo in a modal dialog whose Ok button shows an Appnext
 * bubble. The pause, resume and destroy callbacks forward to adView, so SetAdMob must have run in
 * onCreate first.
 */
package com.cydenex.megaajuda;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appnext.appnextsdk.Appnext;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

public class Main extends Activity {

	 // AdMob ad unit ID used for the banner
    private final String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private AdView adView;
    Appnext appnext;
	TextView txtMais1, txtMais2, txtMais3, txtMais4, txtMais5, txtMais6, 
			 txtMenos1, txtMenos2, txtMenos3, txtMenos4, txtMenos5, txtMenos6 = null;
	Button btnResultado, btnGerarJogo = null;
	
	/**
	 * Shown in order in txtMais1 to txtMais6; configurarMaisSorteados reads indexes 0 to 5, so the
	 * array needs at least six entries.
	 */
	final int[] maisSorteados = {5, 4, 54, 51, 33, 53};
	/**
	 * Shown in order in txtMenos1 to txtMenos6; configurarMenosSorteados reads indexes 0 to 5, so
	 * the array needs at least six entries.
	 */
	final int[] menosSorteados = {26, 22, 21, 9, 45, 15};
	
	/**
	 * The appnext field set here is used by the Ok button in alert, so this must run before any
	 * dialog can be dismissed.
	 */
	private void SetAppNext(){
		  appnext = new Appnext(this);
		  appnext.setAppID("YOUR_APPNEXT_APP_ID");
	}
	
	/**
	 * Needs setContentView to have run, because the linearAd container is looked up in the
	 * inflated layout.
	 */
	private void SetAdMob()	{
		// begin with Admob Ad set up
		// initialize our adView as AdView
	    adView = new AdView(this);
	    
	    // set the ad unit ID to our MY_AD_UNIT_ID defined above
	    adView.setAdUnitId(MY_AD_UNIT_ID);
	    
	    // set the ad we're using as a banner
	    adView.setAdSize(AdSize.BANNER);       
	    
	    // find our linear layout by id
	    LinearLayout layout = findViewById(R.id.linearAd);
	    
	    // add our adView to the layout
	    layout.addView(adView);
	    // this creates an Ad request
	    AdRequest adRequest = new AdRequest.Builder()          
	        .build();
	    
	    // this loads our request      
	    adView.loadAd(adRequest); 
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// Runs after setContentView so that both ad setups can find their views and the lifecycle
		// callbacks have an adView.
		SetAdMob();
		SetAppNext();
		
		txtMais1 = findViewById(R.id.txtMais1);
		txtMais2 = findViewById(R.id.txtMais2);
		txtMais3 = findViewById(R.id.txtMais3);
		txtMais4 = findViewById(R.id.txtMais4);
		txtMais5 = findViewById(R.id.txtMais5);
		txtMais6 = findViewById(R.id.txtMais6);
		
		
		txtMenos1 = findViewById(R.id.txtMenos1);
		txtMenos2 = findViewById(R.id.txtMenos2);
		txtMenos3 = findViewById(R.id.txtMenos3);
		txtMenos4 = findViewById(R.id.txtMenos4);
		txtMenos5 = findViewById(R.id.txtMenos5);
		txtMenos6 = findViewById(R.id.txtMenos6);
		
		btnResultado = findViewById(R.id.btnResultado);
		btnGerarJogo = findViewById(R.id.btnGerarJogo);
		
		
		btnResultado.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				abrirUrl("http://www1.caixa.gov.br/loterias/loterias/megasena/megasena_resultado.asp");			
			}
		});
		
		
		btnGerarJogo.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The title and message are shown in a dialog that has to be closed with its Ok
				// button.
				alert("BOA SORTE!", "Seus numeros são: \n" + gerarJogo());			
			}
		});
		
		
		configurarMaisSorteados();
		configurarMenosSorteados();
	}
	
	/**
	 * The dialog cannot be cancelled with back or an outside tap, so the Ok handler always runs,
	 * and it shows the Appnext bubble.
	 */
	private void alert(String titulo, String mensagem)
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		 
		// set title
		alertDialogBuilder.setTitle(titulo);
 
		// set dialog message
		alertDialogBuilder
			.setMessage(mensagem)
			.setCancelable(false)
			.setPositiveButton("Ok",new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog,int id) 
				{
					dialog.cancel();
					appnext.showBubble();
				}
			});
 
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.show();

			// The message TextView exists only after the dialog is shown, so the lookup comes
			// after show().
			TextView textView = alertDialog.findViewById(android.R.id.message);
			textView.setGravity(Gravity.CENTER);
			
			alertDialog.show();
	}
	
	/**
	 * Draws from nextInt(60) + 1, giving values 1 to 60. A repeated draw is skipped without adding
	 * to the count. For draws 7, 7, 12, 33, 41, 58, 3 the result is "7, 12, 33, 41, 58, 3":
	 * numbers stay in draw order, and the last has no separator.
	 */
	private String gerarJogo(){
		
		String resultado = "";
		Random r = new Random();
		ArrayList<Integer> numerosSorteados = new ArrayList<Integer>();
		
		
		while (numerosSorteados.size() < 6) {
			int number = (r.nextInt(60) + 1);
			if (numerosSorteados.contains(number)) {				
				continue;
			}			
			numerosSorteados.add(number);
			if (numerosSorteados.size() == 6) {
				resultado +=  number;
				continue;
			}

			resultado += number + ", ";
		} 
		
		return resultado;
	}
	
	private void abrirUrl(String url)
	{
		// The system picks an app for the URI; if none can handle it, startActivity throws
		// ActivityNotFoundException.
		Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
		startActivity(intent);
	}
	
	private void configurarMaisSorteados(){
		txtMais1.setText(String.valueOf(maisSorteados[0]));
		txtMais2.setText(String.valueOf(maisSorteados[1]));
		txtMais3.setText(String.valueOf(maisSorteados[2]));
		txtMais4.setText(String.valueOf(maisSorteados[3]));
		txtMais5.setText(String.valueOf(maisSorteados[4]));
		txtMais6.setText(String.valueOf(maisSorteados[5]));
	}
	
	private void configurarMenosSorteados(){
		txtMenos1.setText(String.valueOf(menosSorteados[0]));
		txtMenos2.setText(String.valueOf(menosSorteados[1]));
		txtMenos3.setText(String.valueOf(menosSorteados[2]));
		txtMenos4.setText(String.valueOf(menosSorteados[3]));
		txtMenos5.setText(String.valueOf(menosSorteados[4]));
		txtMenos6.setText(String.valueOf(menosSorteados[5]));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true makes the inflated menu display.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	 // The next few methods just call their related adView method when the activity is paused, resumed, or destroyed.
	  @Override
	  public void onDestroy() { 
	      adView.destroy();
	      super.onDestroy(); 
	  }  
	  
	  @Override
	  public void onResume() {
	      adView.resume();
	      super.onResume();
	  }
	  
	  
	  @Override
	  public void onPause() { 
	      adView.pause();
	      super.onPause(); 
	  }  
	
	  @Override
	  public boolean onPrepareOptionsMenu (Menu menu) {
	    // hide the settings menu item
		  menu.findItem(R.id.action_settings).setVisible(false);
	    return true;
	  }
	  
	 
}
