/*
 * Lets the user dictate text in a chosen language through the platform speech recognizer, edit it,
 * and then hear, share, copy or save it as a note. A cell picked in the language dialog writes a
 * label into btn_lan2; the mic click turns that label into a locale tag for promptSpeechInput, and
 * onActivityResult appends the top result to the field. A TextChange watcher copies every edit
 * into the "message" preference and refreshes strSP from it, so the draft returns on the next
 * onCreate and prefixes later speech. Banner and interstitial ads load alongside; onDestroy
 * releases them and the speech engine.
 */
package com.tools.speechtotext;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.tools.speechtotext.Utils.NotesDataBase;
import com.tools.speechtotext.Utils.NotesStringData;
import com.tools.speechtotext.Utils.Util_Preferences;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Holds its screen state in plain fields and does not use the saved-instance bundle; the draft
 * text reaches the next launch only through the "message" preference that TextChange writes and
 * onCreate reads back.
 */
public class MainActivity extends Activity {
    /**
     * Request code that links startActivityForResult in promptSpeechInput to the matching case in
     * onActivityResult; results arriving with any other code fall through that switch untouched.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    private EditText txtSpeechInput;
    Animation slide_down, slide_up;
    Spinner spinner;
    Button btn_lan2;
    ImageView btn_lan, ic_shareText, ll_Line, ll_clear, ll_copy;
    TextView ll_message, ll_save;
    /**
     * Holds the text last handed to the speech engine; the speaker click is the only place that
     * assigns it.
     */
    String text;
    TextToSpeech textToSpeech;
    /**
     * Outcome of setLanguage, written by the TextToSpeech init callback and read by the speaker
     * click. Until onInit succeeds it keeps its default of 0, the value of
     * TextToSpeech.LANG_AVAILABLE, so the speaker check lets through a tap made before
     * initialization finishes.
     */
    int result;
    RelativeLayout rl_wallpaper;
    GridView gridView;
    Context context;
    Toolbar toolbar;
    /**
     * Id handed to showDialog by both language buttons. The activity caches the dialog created for
     * an id, so onCreateDialog normally runs once and later taps reshow that same dialog with its
     * grid and listeners.
     */
    public final int CATEGORY_ID = 0;
    /**
     * Set by onCreateDialog and used by the grid and close listeners to dismiss the dialog; those
     * listeners only fire once the dialog is showing, by which time the field holds it.
     */
    Dialog dialog;
    AdView adView;
    /**
     * Kept so that the next call to interstitialAddisplay and onDestroy can destroy the previous
     * ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * Taken from the launching intent's "position" int extra, with 0 when the extra is absent.
     */
    int posWallpaper;
    /**
     * Text passed in through the launching intent's "message" extra; null when the activity starts
     * without it.
     */
    String strDbListItem;
    String sp_item;
    /**
     * Copy of the stored "message" preference. onCreate reads it once, the text watcher reloads it
     * after every edit, and onActivityResult puts it in front of newly recognized speech.
     */
    String strSP;
    /**
     * Scratch value shared by the text watcher and onActivityResult; each writes it before reading
     * it, so no value is carried from one to the other.
     */
    String textStr;
    /**
     * Text captured by the save click right before its empty check.
     */
    String strDbText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extra_activity);
        context = this;
        // Initializes the ads SDK before bannerdisplay creates its AdView a few calls later.
        AudienceNetworkAds.initialize(this);

        // Plays the bundled clip each time onCreate runs, and releases the player once it ends.
        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.audio);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        // start returns immediately, so the rest of onCreate runs while the clip plays and the
        // completion listener frees the player afterwards.
        mp.start();
        // Runs after setContentView because it looks up banner_container in the inflated layout
        // and adds the banner to it.
        bannerdisplay();
        toolbar = findViewById(R.id.ll_cat1Main);
        btn_lan = findViewById(R.id.btn_lang);
        btn_lan2 = findViewById(R.id.btn_lang2);
        gridView = findViewById(R.id.gridview);
        // Context.getColor(int) exists only from API 23, so on older releases the toolbar keeps
        // the title color from its theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            toolbar.setTitleTextColor(getColor(R.color.black));
        }
        btn_lan2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both language buttons open the same dialog. CATEGORY_ID is the only
                // id that onCreateDialog builds.
                showDialog(CATEGORY_ID);
            }

        });
        btn_lan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(CATEGORY_ID);
            }

        });
        // The menu is inflated straight into the toolbar; the listener set next handles its item
        // ids.
        toolbar.inflateMenu(R.menu.drawer);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.moreapps:

                        // Opens MoreApps from the application context; no result is expected back.
                        Intent act = new Intent(getApplicationContext(), MoreApps.class);
                        startActivity(act);
                        break;
                    case R.id.rateus:

                        // The store link is built from the package name, so it follows whatever
                        // application id the build uses.
                        final String app_package = getPackageName();
                        // The https store page is tried first; only when no activity can handle it
                        // is the market: scheme tried instead.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app_package)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_package)));
                        }
                        break;
                    case R.id.shareapp:

                        try {
                            // Sends the store link as plain text through the system chooser with
                            // the app name as subject; any exception is only printed and the menu
                            // click still counts as handled.
                            String app_url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                            Intent i = new Intent(Intent.ACTION_SEND);
                            i.setType("text/plain");
                            i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                            i.putExtra(Intent.EXTRA_TEXT, app_url);
                            startActivity(Intent.createChooser(i, "Share via"));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case R.id.contactus:
                        // ACTION_SENDTO with a mailto: Uri narrows the handlers to mail apps, and
                        // the extras prefill the subject and body.
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"));
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "about app");
                        startActivity(Intent.createChooser(emailIntent, "Chooser Title"));

                        break;
                }
                // Returning true for every id, including ones with no case above, marks each menu
                // click as handled.
                return true;
            }
        });
        txtSpeechInput = findViewById(R.id.txtSpeechInput);
        ImageView btnSpeak = findViewById(R.id.btnSpeak);
        ic_shareText = findViewById(R.id.ic_shareText);
        ll_save = findViewById(R.id.ll_save);
        ll_copy = findViewById(R.id.ll_copy);
        ll_message = findViewById(R.id.ll_message);
        ll_clear = findViewById(R.id.ll_clear);
        ll_Line = findViewById(R.id.ll_Line);
        rl_wallpaper = findViewById(R.id.rl_wallpaper);
        ImageView speaker = findViewById(R.id.speaker);
        // The engine initializes asynchronously; onInit stores the result of setLanguage, which is
        // fixed to Locale.UK and does not follow the dictation language picked in the dialog, and
        // shows a toast if the engine failed to start.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    result = textToSpeech.setLanguage(Locale.UK);
                } else {
                    Toast.makeText(getApplicationContext(), "notsupported",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        //ClearButton
        ll_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting an empty string fires TextChange, which stores the empty text under
                // "message" as well.
                txtSpeechInput.setText("");
            }

        });
        //AddLine
        ll_Line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends a line break to the current text. setText resets the cursor, so
                // setSelection puts it back after the new break; the watcher also stores the
                // result.
                String text = txtSpeechInput.getText().toString() + "\n";
                txtSpeechInput.setText(text);
                txtSpeechInput.setSelection(text.length());
            }

        });
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.down_animation);
        slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_animation);

        // Read before the watcher is attached, so this is the draft left by the previous session
        // rather than anything typed here.
        strSP = Util_Preferences.getStringFromSP(this, "message");

        // Attached before the setText calls below, so restoring the intent text or the draft also
        // saves it back to the preference and refreshes strSP.
        txtSpeechInput.addTextChangedListener(new TextChange(txtSpeechInput));

        strDbListItem = getIntent().getStringExtra("message");
        posWallpaper = getIntent().getIntExtra("position", 0);

        //Check intent message is NULL or NOT
        if (strDbListItem != null) {
            // setText fires the watcher, which saves this text and reloads strSP, so strSP here
            // holds what the preference returns for the note just set and its length is used to
            // place the cursor.
            txtSpeechInput.setText(strDbListItem);
            txtSpeechInput.setSelection(strSP.length());
        }
        //CheckSpinner data is NULL or NOT
        if (sp_item != null) {
            spinner.setSelection(getIndex(spinner, sp_item));
        }
        //Check Sp data is NULL or NOT
        if (strSP != null) {
            // When an intent message was applied above, strSP already holds that same message, so
            // this writes the identical text again; with no message it restores the previous
            // draft. A null strSP leaves the field as the layout made it.
            txtSpeechInput.setText(strSP);
            txtSpeechInput.setSelection(strSP.length());
        }
        btnSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Maps the label shown on btn_lan2, which the language dialog sets from string
                // resources, to a locale tag for the recognizer. A case matches only when the
                // resource text equals its literal exactly, so renaming a string resource means
                // changing its case too. For example, if lang_eng_uk reads "English(UK)", picking
                // grid position 21 and then tapping the mic starts recognition with en-GB.
                switch (btn_lan2.getText().toString()){
                    case "English":
                        promptSpeechInput("en-IN");
                        break;
                    case "हिंदी":
                        promptSpeechInput("hi-IN");
                        break;
                    case "తెలుగు":
                        promptSpeechInput("te-IN");
                        break;
                    case "தமிழ்":
                        promptSpeechInput("ta-IN");
                        break;
                    case "Tamil(Singapore)":
                        promptSpeechInput("ta-SG");
                        break;
                    case "Tamil(Malaysia)":
                        promptSpeechInput("ta-MY");
                        break;
                    case "ગુજરાતી":
                        promptSpeechInput("gu-IN");
                        break;
                    case "ಕನ್ನಡ":
                        promptSpeechInput("kn-IN");
                        break;
                    case "മലയാളം":
                        promptSpeechInput("ml-IN");
                        break;
                    case "मराठी":
                        promptSpeechInput("mr-IN");
                        break;
                    case "اردو":
                        promptSpeechInput("ur-IN");
                        break;
                    case "Afrikaans":
                        promptSpeechInput("af-ZA");
                        break;
                    case "አማርኛ(Ethipia)":
                        promptSpeechInput("am-ET");
                        break;

                    case "\u056a\u0561\u0574\u0561\u0564\u0580\u0578\u0582\u0569\u0575\u0578\u0582\u0576(Armenia)":
                        promptSpeechInput("hy-AM");
                        break;
                    case "Azerbaijani(Azerbaijan)":
                        promptSpeechInput("az-AZ");
                        break;
                    case "বাংলা(Bangladesh)":
                        promptSpeechInput("bn-BD");
                        break;

                    case "বাংলা":
                        promptSpeechInput("bn-IN");
                        break;
                    case "bahasa(Indonesia)":
                        promptSpeechInput("id-ID");
                        break;
                    case "català(Spain)":
                        promptSpeechInput("ca-ES");
                        break;

                    case "čeština(CzechRepublic":
                        promptSpeechInput("cs-CZ");
                        break;

                    case "English(UK)":
                        promptSpeechInput("en-GB");
                        break;

                    case "French(Canada)":
                        promptSpeechInput("fr-CA");
                        break;
                    case "\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8(\u10e1\u10d0\u10e5\u10d0\u10e0\u10d7\u10d5\u10d4\u10da\u10dd)":
                        promptSpeechInput("ka-GE");
                        break;
                    case "íslensku(Ísland)":
                        promptSpeechInput("is-IS");
                        break;

                    case "italiana(Italia)":
                        promptSpeechInput("it-IT");
                        break;
                    case "Khmer(Cambodia)":
                        promptSpeechInput("km-KH");
                        break;
                    case "Lao(Laos)":
                        promptSpeechInput("lo-LA");
                        break;

                    case "Dutch(Netherlands)":
                        promptSpeechInput("nl-NL");
                        break;

                    case "Nepali(Nepal)":
                        promptSpeechInput("ne-NP");
                        break;

                    case "සිංහල(SriLanka)":
                        promptSpeechInput("si-LK");
                        break;

                    case "Urdu(Pakistan)":
                        promptSpeechInput("ur-PK");
                        break;

                    case "Ελληνικά(Ελλάδα)":
                        promptSpeechInput("el-GR");
                        break;

                    case "Bulgarian(Bulgaria)":
                        promptSpeechInput("bg-BG");
                        break;
                    case "русский(Россия)":
                        promptSpeechInput("ru-RU");
                        break;
                    case "српски(србија)":
                        promptSpeechInput("sr-RS");
                        break;
                    case "日本人(日本)":
                        promptSpeechInput("ja-JP");
                        break;
                    case "Malay(Malaysia)":
                        promptSpeechInput("ms-MY");
                        break;
                    case "dansk(Denmark)":
                        promptSpeechInput("da-DK");
                        break;
                    case "Deutsche(Deutschland)":
                        promptSpeechInput("de-DE");
                        break;
                    case "English(Australia)":
                        promptSpeechInput("en-AU");
                        break;
                    case "English(Canada)":
                        promptSpeechInput("en-CA");
                        break;
                    case "English(Ghana)":
                        promptSpeechInput("en-GH");
                        break;
                    case "English(Ireland)":
                        promptSpeechInput("en-IE");
                        break;
                    case "English(Kenya)":
                        promptSpeechInput("en-KE");
                        break;
                    case "English(NewZealand)":
                        promptSpeechInput("en-NZ");
                        break;
                    case "English(Nigeria)":
                        promptSpeechInput("en-NG");
                        break;

                    case "English(Philippines)":
                        promptSpeechInput("en-PH");
                        break;
                    case "English(SouthAfrica)":
                        promptSpeechInput("en-ZA");
                        break;
                    case "English(Tanzania)":
                        promptSpeechInput("en-TZ");
                        break;

                    case "English(UnitedStates)":
                        promptSpeechInput("en-US");
                        break;
                    case "Spanish(Argentina)":
                        promptSpeechInput("es-AR");
                        break;
                    case "Spanish(Bolivia)":
                        promptSpeechInput("es-BO");
                        break;
                    case "Spanish(Chile)":
                        promptSpeechInput("es-CL");
                        break;
                    case "Spanish(Colombia)":
                        promptSpeechInput("es-CO");
                        break;
                    case "Spanish(CostaRica)":
                        promptSpeechInput("es-CR");
                        break;
                    case "Spanish(Ecuador)":
                        promptSpeechInput("es-EC");
                        break;
                    case "Spanish(ElSalvador)":
                        promptSpeechInput("es-SV");
                        break;
                    case "Spanish(Spain)":
                        promptSpeechInput("es-ES");
                        break;
                    case "Spanish(UnitedStates)":
                        promptSpeechInput("es-US");
                        break;
                    case "Spanish(Guatemala)":
                        promptSpeechInput("es-GT");
                        break;
                    case "Spanish(Honduras)":
                        promptSpeechInput("es-HN");
                        break;
                    case "Spanish(Mexico)":
                        promptSpeechInput("es-MX");
                        break;
                    case "Spanish(Nicaragua)":
                        promptSpeechInput("es-NI");
                        break;
                    case "Spanish(Panama)":
                        promptSpeechInput("es-PA");
                        break;
                    case "Spanish(Paraguay)":
                        promptSpeechInput("es-PY");
                        break;
                    case "Spanish(Peru)":
                        promptSpeechInput("es-PE");
                        break;
                    case "Spanish(PuertoRico)":
                        promptSpeechInput("es-PR");
                        break;
                    case "Spanish(DominicanRepublic)":
                        promptSpeechInput("es-DO");
                        break;
                    case "Spanish(Uruguay)":
                        promptSpeechInput("es-UY");
                        break;
                    case "Spanish(Venezuela)":
                        promptSpeechInput("es-VE");
                        break;
                    case "basque(Spain)":
                        promptSpeechInput("eu-ES");
                        break;
                    case "Filipino(Pilipinas)":
                        promptSpeechInput("fil-PH");
                        break;
                    case "galego(España)":
                        promptSpeechInput("gl-ES");
                        break;
                    case "Croatian(Croatia)":
                        promptSpeechInput("hr-HR");
                        break;
                    case "Zulu(SouthAfrica)":
                        promptSpeechInput("zu-ZA");
                        break;


                    case "NorwegianBokmål(Norway)":
                        promptSpeechInput("nb-NO");
                        break;
                    case "Polish(Poland)":
                        promptSpeechInput("pl-PL");
                        break;
                    case "Portuguese(Brazil)":
                        promptSpeechInput("pt-BR");
                        break;
                    case "Portuguese(Portugal)":
                        promptSpeechInput("pt-PT");
                        break;
                    case "Romanian(Romania)":
                        promptSpeechInput("ro-RO");
                        break;
                    case "Swedish(Sweden)":
                        promptSpeechInput("sv-SE");
                        break;
                    case "Turkish(Turkey)":
                        promptSpeechInput("tr-TR");
                        break;

                    // A label with no case only prints a line to standard output; no recognizer
                    // starts and the user sees nothing.
                    default:
                        System.out.println("INVALID COLOR CODE");
                }


            }
        });

        speaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks speaking when the engine reported missing data or no support for the UK
                // locale; any other result, including the initial 0, lets the tap through.
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(getApplicationContext(), "notsupported",
                            Toast.LENGTH_SHORT).show();
                } else {
                    text = txtSpeechInput.getText().toString();
                    // QUEUE_FLUSH drops whatever is still being spoken, so a second tap restarts
                    // from the current field text instead of queueing behind it.
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });


        ic_shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The check reads the field at click time, so an empty field only produces the
                // toast and no chooser.
                if (isTextEmpty()) {
                    Toast.makeText(context, "Empty Text", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        String textToShare = txtSpeechInput.getText().toString();
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        i.putExtra(Intent.EXTRA_TEXT, textToShare);
                        startActivity(Intent.createChooser(i, "Share via"));
                        // Runs once the chooser is launched, not after the share completes. It
                        // removes the stored draft, so the next onCreate does not restore this
                        // text unless the field is edited again first; the in-memory strSP keeps
                        // its value, so speech recognized later in this session is still prefixed
                        // with it.
                        Util_Preferences.removeStringInSP(MainActivity.this, "message");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        //SaveButton
        ll_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the text is not empty, a new NotesStringData with only its message set goes
                // to NotesDataBase, then an interstitial load starts and ListActivity opens. The
                // draft preference is left in place.
                strDbText = txtSpeechInput.getText().toString();
                if (isTextEmpty()) {
                    Toast.makeText(context, "Empty Text", Toast.LENGTH_SHORT).show();
                } else {
                    NotesDataBase entry = new NotesDataBase(context);
                    NotesStringData data = new NotesStringData();
                    data.setMessage(strDbText);
                    entry.insertcustomerdetails(data);
                    Toast.makeText(getApplicationContext(), "Saved Notes Successfully", Toast.LENGTH_SHORT).show();
                    // The ad loads in the background and shows itself once loaded, so it may
                    // appear over ListActivity, which starts immediately below.
                    interstitialAddisplay();

                    Intent inn = new Intent(MainActivity.this, ListActivity.class);
                    startActivity(inn);
                }
            }
        });
        ll_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check valid text or empty text
                if (isTextEmpty()) {
                    Toast.makeText(context, "Empty Text", Toast.LENGTH_SHORT).show();
                } else {
                    //Copy clipboard
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(txtSpeechInput.getText().toString());
                    Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
                }

            }

        });

        ll_message.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The ad load starts first, but startActivity does not wait for it; ListActivity
                // opens right away and the ad may show over it.
                interstitialAddisplay();
                Intent intent = new Intent(MainActivity.this, ListActivity.class);
                startActivity(intent);
            }

        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Builds the language picker: a grid of ImageAdapter icons in a custom layout wrapped in
        // an AlertDialog. Selecting a cell sets btn_lan2's text and dismisses the dialog; the
        // close icon only dismisses it.
        if (id == CATEGORY_ID) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialogue_languages, findViewById(R.id.layout_root));
            GridView dialoggrid = dialogView.findViewById(R.id.gridview);
            // The adapter's icon order defines the positions that the click listener below
            // decodes.
            dialoggrid.setAdapter(new ImageAdapter(MainActivity.this));
            dialoggrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // position indexes ImageAdapter.mThumbIds, so each branch must set the label
                    // for the icon at the same index; position 21 shows ic_english_uk and sets
                    // lang_eng_uk. There is one branch for each position from 0 to 79, one per
                    // icon, so adding a language means extending the icon array, this chain and
                    // the mic switch together.
                    if (position == 0) {
                        btn_lan2.setText(R.string.lang_english);
                        // Dismissing hides the cached dialog without destroying it, so the next
                        // showDialog reuses it with the same grid.
                        dialog.dismiss();
                    } else if (position == 1) {
                        btn_lan2.setText(R.string.lang_hindi);
                        dialog.dismiss();
                    } else if (position == 2) {
                        btn_lan2.setText(R.string.lang_telugu);
                        dialog.dismiss();
                    } else if (position == 3) {
                        btn_lan2.setText(R.string.lang_tamil);
                        dialog.dismiss();
                    } else if (position == 4) {
                        btn_lan2.setText(R.string.lang_bengali_india);
                        dialog.dismiss();
                    } else if (position == 5) {
                        btn_lan2.setText(R.string.lang_gujarathi);
                        dialog.dismiss();
                    } else if (position == 6) {
                        btn_lan2.setText(R.string.lang_kannada);
                        dialog.dismiss();
                    } else if (position == 7) {
                        btn_lan2.setText(R.string.lang_malayalam);
                        dialog.dismiss();
                    } else if (position == 8) {
                        btn_lan2.setText(R.string.lang_marathi);
                        dialog.dismiss();
                    } else if (position == 9) {
                        btn_lan2.setText(R.string.lang_urdu);
                        dialog.dismiss();
                    } else if (position == 10) {
                        btn_lan2.setText(R.string.lang_afrikaans);
                        dialog.dismiss();
                    } else if (position == 11) {
                        btn_lan2.setText(R.string.lang_amharic);
                        dialog.dismiss();
                    } else if (position == 12) {
                        btn_lan2.setText(R.string.lang_armanion_Armenia);
                        dialog.dismiss();
                    } else if (position == 13) {
                        btn_lan2.setText(R.string.lang_azerbaijani_Azerbaijan);
                        dialog.dismiss();
                    } else if (position == 14) {
                        btn_lan2.setText(R.string.lang_bengali_bangla);
                        dialog.dismiss();
                    } else if (position == 15) {
                        btn_lan2.setText(R.string.lang_basque_spain);
                        dialog.dismiss();
                    } else if (position == 16) {
                        btn_lan2.setText(R.string.lang_catalan_spain);
                        dialog.dismiss();
                    } else if (position == 17) {
                        btn_lan2.setText(R.string.lang_hrvatski);
                        dialog.dismiss();
                    } else if (position == 18) {
                        btn_lan2.setText(R.string.lang_czech_czechRepublic);
                        dialog.dismiss();
                    } else if (position == 19) {
                        btn_lan2.setText(R.string.lang_dutch_netherlands);
                        dialog.dismiss();
                    } else if (position == 20) {
                        btn_lan2.setText(R.string.lang_danish_denmark);
                        dialog.dismiss();
                    } else if (position == 21) {
                        btn_lan2.setText(R.string.lang_eng_uk);
                        dialog.dismiss();
                    } else if (position == 22) {
                        btn_lan2.setText(R.string.lang_eng_australia);
                        dialog.dismiss();
                    } else if (position == 23) {
                        btn_lan2.setText(R.string.lang_eng_canada);
                        dialog.dismiss();
                    } else if (position == 24) {
                        btn_lan2.setText(R.string.lang_eng_ghana);
                        dialog.dismiss();
                    } else if (position == 25) {
                        btn_lan2.setText(R.string.lang_eng_ireland);
                        dialog.dismiss();
                    } else if (position == 26) {
                        btn_lan2.setText(R.string.lang_eng_kenya);
                        dialog.dismiss();
                    } else if (position == 27) {
                        btn_lan2.setText(R.string.lang_eng_newzealand);
                        dialog.dismiss();
                    } else if (position == 28) {
                        btn_lan2.setText(R.string.lang_eng_nigeria);
                        dialog.dismiss();
                    } else if (position == 29) {
                        btn_lan2.setText(R.string.lang_eng_philippines);
                        dialog.dismiss();
                    } else if (position == 30) {
                        btn_lan2.setText(R.string.lang_eng_southafrica);
                        dialog.dismiss();
                    } else if (position == 31) {
                        btn_lan2.setText(R.string.lang_eng_tanzania);
                        dialog.dismiss();
                    } else if (position == 32) {
                        btn_lan2.setText(R.string.lang_french_canada);
                        dialog.dismiss();
                    } else if (position == 33) {
                        btn_lan2.setText(R.string.lang_filipino_Pilipinas);
                        dialog.dismiss();
                    } else if (position == 34) {
                        btn_lan2.setText(R.string.lang_galician_spain);
                        dialog.dismiss();
                    } else if (position == 35) {
                        btn_lan2.setText(R.string.lang_georgian_georgia);
                        dialog.dismiss();
                    } else if (position == 36) {
                        btn_lan2.setText(R.string.lang_greece_greek);
                        dialog.dismiss();
                    } else if (position == 37) {
                        btn_lan2.setText(R.string.lang_german_germany);
                        dialog.dismiss();
                    } else if (position == 38) {
                        btn_lan2.setText(R.string.lang_indonesian_indonesia);
                        dialog.dismiss();
                    } else if (position == 39) {
                        btn_lan2.setText(R.string.lang_icelandic_iceland);
                        dialog.dismiss();
                    } else if (position == 40) {
                        btn_lan2.setText(R.string.lang_italian_italy);
                        dialog.dismiss();
                    } else if (position == 41) {
                        btn_lan2.setText(R.string.lang_japanese_japan);
                        dialog.dismiss();
                    } else if (position == 42) {
                        btn_lan2.setText(R.string.lang_khmer_combodia);
                        dialog.dismiss();
                    } else if (position == 43) {
                        btn_lan2.setText(R.string.lang_lao_laos);
                        dialog.dismiss();
                    } else if (position == 44) {
                        btn_lan2.setText(R.string.lang_malay_maleysia);
                        dialog.dismiss();
                    } else if (position == 45) {
                        btn_lan2.setText(R.string.lang_nepali_nepal);
                        dialog.dismiss();
                    } else if (position == 46) {
                        btn_lan2.setText(R.string.lang_NorwegianBokmål_norway);
                        dialog.dismiss();
                    } else if (position == 47) {
                        btn_lan2.setText(R.string.lang_russiian_russia);
                        dialog.dismiss();
                    } else if (position == 48) {
                        btn_lan2.setText(R.string.lang_serbian_serbia);
                        dialog.dismiss();
                    } else if (position == 49) {
                        btn_lan2.setText(R.string.lang_sinhala_srilanka);
                        dialog.dismiss();
                    } else if (position == 50) {
                        btn_lan2.setText(R.string.lang_spanish_argentina);
                        dialog.dismiss();
                    } else if (position == 51) {
                        btn_lan2.setText(R.string.lang_spanish_bolivia);
                        dialog.dismiss();
                    } else if (position == 52) {
                        btn_lan2.setText(R.string.lang_spanish_chile);
                        dialog.dismiss();
                    } else if (position == 53) {
                        btn_lan2.setText(R.string.lang_spanish_colombia);
                        dialog.dismiss();
                    } else if (position == 54) {
                        btn_lan2.setText(R.string.lang_spanish_costarica);
                        dialog.dismiss();
                    } else if (position == 55) {
                        btn_lan2.setText(R.string.lang_spanish_ecuador);
                        dialog.dismiss();
                    } else if (position == 56) {
                        btn_lan2.setText(R.string.lang_spanish_elsalvador);
                        dialog.dismiss();
                    } else if (position == 57) {
                        btn_lan2.setText(R.string.lang_spanish_spain);
                        dialog.dismiss();
                    } else if (position == 58) {
                        btn_lan2.setText(R.string.lang_spanish_usa);
                        dialog.dismiss();
                    } else if (position == 59) {
                        btn_lan2.setText(R.string.lang_spanish_guatemala);
                        dialog.dismiss();
                    } else if (position == 60) {
                        btn_lan2.setText(R.string.lang_spanish_honduras);
                        dialog.dismiss();
                    } else if (position == 61) {
                        btn_lan2.setText(R.string.lang_spanish_mexico);
                        dialog.dismiss();
                    } else if (position == 62) {
                        btn_lan2.setText(R.string.lang_spanish_nicaragua);
                        dialog.dismiss();
                    } else if (position == 63) {
                        btn_lan2.setText(R.string.lang_spanish_panama);
                        dialog.dismiss();
                    } else if (position == 64) {
                        btn_lan2.setText(R.string.lang_spanish_paraguay);
                        dialog.dismiss();
                    } else if (position == 65) {
                        btn_lan2.setText(R.string.lang_spanish_peru);
                        dialog.dismiss();
                    } else if (position == 66) {
                        btn_lan2.setText(R.string.lang_spanish_puertorico);
                        dialog.dismiss();
                    } else if (position == 67) {
                        btn_lan2.setText(R.string.lang_spanish_dominicanrepublic);
                        dialog.dismiss();
                    } else if (position == 68) {
                        btn_lan2.setText(R.string.lang_spanish_uruguay);
                        dialog.dismiss();
                    } else if (position == 69) {
                        btn_lan2.setText(R.string.lang_spanish_venezuela);
                        dialog.dismiss();
                    } else if (position == 70) {
                        btn_lan2.setText(R.string.lang_tamil_singapore);
                        dialog.dismiss();
                    } else if (position == 71) {
                        btn_lan2.setText(R.string.lang_tamil_malysia);
                        dialog.dismiss();
                    } else if (position == 72) {
                        btn_lan2.setText(R.string.lang_urdu_pakistan);
                        dialog.dismiss();
                    } else if (position == 73) {
                        btn_lan2.setText(R.string.lang_zulu_southafrica);
                        dialog.dismiss();
                    } else if (position == 74) {
                        btn_lan2.setText(R.string.lang_polish_poland);
                        dialog.dismiss();
                    } else if (position == 75) {
                        btn_lan2.setText(R.string.lang_portuguese_brazil);
                        dialog.dismiss();
                    } else if (position == 76) {
                        btn_lan2.setText(R.string.lang_portuguese_portugal);
                        dialog.dismiss();
                    } else if (position == 77) {
                        btn_lan2.setText(R.string.lang_romanian_romania);
                        dialog.dismiss();
                    } else if (position == 78) {
                        btn_lan2.setText(R.string.lang_swedish_sweden);
                        dialog.dismiss();
                    } else if (position == 79) {
                        btn_lan2.setText(R.string.lang_turkish_turkey);
                        dialog.dismiss();
                    }
                }
            });
            ImageView close = dialogView.findViewById(R.id.close);
            // The close icon dismisses without touching btn_lan2, so the previously chosen
            // language stays in effect.
            close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The dialog is stored in the field before being returned, because the listeners above
            // reach it only through that field.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            dialog = builder.create();
        } else {
            // Any other id sets the field to null and returns that, leaving the activity with no
            // dialog for the id.
            dialog = null;
        }
        return dialog;
    }


    /**
     * Supplies one icon per language to the dialog grid. Being static, it holds no reference to
     * the activity beyond the context passed to its constructor.
     */
    public static class ImageAdapter extends BaseAdapter {


        /**
         * Drawable ids for the 80 grid cells, ordered to match the position branches in
         * onCreateDialog; the array length is the grid size returned by getCount.
         */
        private Integer[] mThumbIds = {
                R.drawable.ic_english, R.drawable.ic_hindi, R.drawable.ic_telugu, R.drawable.ic_tamil_in, R.drawable.ic_bengali_india,
                R.drawable.ic_gujarati, R.drawable.ic_kannada, R.drawable.ic_malayalam, R.drawable.ic_marathi, R.drawable.ic_urdu,
                R.drawable.ic_afrikaans, R.drawable.ic_amharic, R.drawable.ic_armenian, R.drawable.ic_azerbaijani, R.drawable.ic_bengali_bangla,
                R.drawable.ic_basque, R.drawable.ic_catalan, R.drawable.ic_hrvat, R.drawable.ic_czech, R.drawable.ic_dutch,
                R.drawable.ic_danish, R.drawable.ic_english_uk, R.drawable.ic_english_austr, R.drawable.ic_english_canada, R.drawable.ic_english_ghana,
                R.drawable.ic_english_ireland, R.drawable.ic_english_kenya, R.drawable.ic_english_newzea, R.drawable.ic_english_nigeria, R.drawable.ic_english_philippines,
                R.drawable.ic_english_southafri, R.drawable.ic_english_tanzania, R.drawable.ic_french_canada, R.drawable.ic_filipino, R.drawable.ic_galician,
                R.drawable.ic_georgian, R.drawable.ic_greece, R.drawable.ic_german, R.drawable.ic_indonesian, R.drawable.ic_icelandic,
                R.drawable.ic_italian, R.drawable.ic_japanese, R.drawable.ic_khmer, R.drawable.ic_lao, R.drawable.ic_malay,
                R.drawable.ic_nepali, R.drawable.ic_norwegianbok, R.drawable.ic_russian, R.drawable.ic_serbian, R.drawable.ic_sinhala,
                R.drawable.ic_spanish_argentina, R.drawable.ic_spanish_bolivia, R.drawable.ic_spanish_chele, R.drawable.ic_spanish_colombia, R.drawable.ic_spanish_costa,
                R.drawable.ic_spanish_ecuador, R.drawable.ic_spanish_elsalvador, R.drawable.ic_spanish_spain, R.drawable.ic_spanish_unitedstates, R.drawable.ic_spanish_guatemala,
                R.drawable.ic_spanish_honduras, R.drawable.ic_spanish_mexico, R.drawable.ic_spanish_nicaragua, R.drawable.ic_spanish_panama, R.drawable.ic_spanish_paraguay,
                R.drawable.ic_spanish_peru, R.drawable.ic_spanish_puertorico, R.drawable.ic_spanish_dominicanrepublic, R.drawable.ic_spanish_uruguay, R.drawable.ic_spanish_venezuela,
                R.drawable.ic_tamil_snp, R.drawable.ic_tamil_mal, R.drawable.ic_urdu_pak, R.drawable.ic_zulu_southafrica, R.drawable.ic_polish_poland,
                R.drawable.ic_portuguese_brazil, R.drawable.ic_portuguese_portugal, R.drawable.ic_romanian, R.drawable.ic_swedish, R.drawable.ic_turkish
        };
        /**
         * Created once from the context passed in and reused for every cell inflated in getView.
         */
        private LayoutInflater mInflater;
        Context mContext;

        ImageAdapter(Context c) {
            mInflater = LayoutInflater.from(c);
            mContext = c;
        }

        @Override
        public int getCount() {
            return mThumbIds.length;
        }

        @Override
        public Object getItem(int position) {
            // The click listener in onCreateDialog works from the position alone, so no item
            // object is exposed here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Every cell reports id 0; the click listener in this class does not read the id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Recycled views already carry their ViewHolder as a tag, so only new views are
            // inflated and searched for the image.
            if (convertView == null) {
                // Inflating with a null parent drops the root's XML layout params, hence the
                // explicit WRAP_CONTENT params set next.
                convertView = mInflater.inflate(R.layout.custm, null);
                convertView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.WRAP_CONTENT, GridView.LayoutParams.WRAP_CONTENT));
                holder = new ViewHolder();
                holder.icon = convertView.findViewById(R.id.image);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // These settings run on new and recycled cells alike, so each cell is configured the
            // same way whichever path produced it, and the icon is set for the current position
            // every time.
            holder.icon.setAdjustViewBounds(true);
            holder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // setPadding takes raw pixels, so the 10-pixel inset is physically smaller on denser
            // screens.
            holder.icon.setPadding(10, 10, 10, 10);
            holder.icon.setImageResource(mThumbIds[position]);

            return convertView;
        }

        /**
         * Caches the icon view so recycled cells skip findViewById.
         */
        static class ViewHolder {
            ImageView icon;
        }
    }

    @Override
    public void onBackPressed() {
        // Back ends the whole process through System.exit instead of finishing the activity, so
        // every activity of the app goes with it; the draft survives only because the watcher has
        // already written it to the preference.
        System.exit(0);
    }

    /**
     * Scans every item and keeps the last position whose item equals myString, returning 0 when
     * none does, so no match and a match at the first item give the same result. Example: items
     * "a", "b", "a" with myString "a" give 2.
     */
    private int getIndex(Spinner spinner, String myString) {
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(myString)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Returns true only when the field is empty. Callers treat true as nothing to share, save or
     * copy, and show the empty-text toast themselves.
     */
    public boolean isTextEmpty() {
        return txtSpeechInput.getText().toString().isEmpty();
    }




    /**
     * Showing google speech input dialog
     */
    private void promptSpeechInput(String language) {
        // Asks for a free-form language model in the given locale, with the speech_prompt string
        // shown by the recognizer; the result comes back to onActivityResult under
        // REQ_CODE_SPEECH_INPUT.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Receives the tag chosen by the mic switch, such as "en-GB"; whether that locale is
        // supported is up to the recognizer.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            a.printStackTrace();
            Toast.makeText(context, "Speech input is not supported on this device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receiving speech input
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // A cancel, an error or a missing data intent leaves the field untouched.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // EXTRA_RESULTS lists hypotheses best first, so index 0 is the one used and
                    // the rest are discarded.
                    textStr = result.get(0);

                    // strSP holds the stored draft, so new speech is appended after one space:
                    // with "hello" stored and "world" recognized, the field becomes "hello world"
                    // with the cursor at its end, and that text is saved as the draft.
                    if(strSP!=null){
                        textStr = strSP + " " + textStr;
                        txtSpeechInput.setText(textStr);
                        txtSpeechInput.setSelection(textStr.length());
                        Util_Preferences.saveStringInSP(MainActivity.this,"message",textStr);

                    }else{
                        // Reached while strSP is null; the recognized text replaces the field as
                        // it is, and the watcher fired by setText then refreshes strSP.
                        txtSpeechInput.setText( textStr);
                        txtSpeechInput.setSelection(textStr.length());
                        Util_Preferences.saveStringInSP(MainActivity.this,"message",textStr);

                    }
                }
                break;
            }

        }
    }

    /**
     * Keeps the "message" preference equal to the speech field: each change saves the whole text
     * and reloads strSP from storage. The cursor placement in onCreate and the prefixing in
     * onActivityResult depend on strSP being current this way.
     */
    private class TextChange implements TextWatcher {

        View view;

        private TextChange(View view) {
            this.view = view;
        }

        /**
         * Fires for typing and for every setText on the field in this class, including the
         * restores in onCreate, so each of those also writes the preference.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Keyed on the watched view's id, so attaching this watcher to another view stores
            // nothing unless a case is added.
            switch (this.view.getId()) {
                case R.id.txtSpeechInput:
                    textStr = txtSpeechInput.getText().toString();
                    Util_Preferences.saveStringInSP(MainActivity.this,"message",textStr);
                    // Reading the value back rather than assigning textStr keeps strSP equal to
                    // what the preference layer actually returns.
                    strSP = Util_Preferences.getStringFromSP(MainActivity.this, "message");
                    break;
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void afterTextChanged(Editable s) {
        }
    }
    public void dospeak(View view){

    }

    /**
     * Creates a 50-dp-high banner using the placement id from resources, adds it to
     * banner_container and starts loading; the AdView stays in adView so onDestroy can release it.
     */
    private void bannerdisplay() {
        adView = new AdView(getApplicationContext(), getResources().getString(R.string.banneraplacementid), AdSize.BANNER_HEIGHT_50);
        LinearLayout adcontainer = findViewById(R.id.banner_container);
        adcontainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Each call destroys the previous interstitial before creating a new one in the field, which
     * onDestroy releases. The ad loads in the background and shows itself once ready, which can
     * be after ListActivity has already started.
     */
    private void interstitialAddisplay() {
        // InterstitialAd
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Built from the application context and the placement id in resources; the listener is
        // set before loadAd so that onAdLoaded is in place to show the ad.
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.intertitialaplacementid));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            // Load failures land here and are ignored, so the save or list flow that called
            // interstitialAddisplay carries on with no ad shown.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            // Shows through the field the moment loading completes; every save and every list tap
            // starts a new load, so each can end in an ad.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Loading is asynchronous; this returns at once and the listener handles the rest.
        interstitialAd.loadAd();


    }


    @Override
    protected void onDestroy() {

        // Each resource is released only if it was created, and all of them before super.onDestroy
        // runs.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // shutdown releases the engine connection opened in onCreate, after which speak calls on
        // it no longer work.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();

    }

}
