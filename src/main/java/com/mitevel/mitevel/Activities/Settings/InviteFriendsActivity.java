/*
 * Hosts a two-tab screen for inviting contacts by text message or by email. A ViewPager driven by
 * InviteFriendsTabsAdapter holds one FriendsListFragment per tab, and every edit in the search
 * field above them goes to both lists through that adapter. Friends ticked in either list go into
 * the adapter's static selection set. The toolbar's invite action reads that set and, depending on
 * the visible tab, opens an SMS or email chooser addressed to the selected friends. On creation
 * the screen asks for the contacts permission and posts an event when it is granted, and both
 * fragments are saved and restored by key so the adapter keeps the same instances.
 */
package com.mitevel.mitevel.Activities.Settings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.Activities.Core.TransitionActivity;
import com.mitevel.mitevel.Adapters.InviteFriends.InviteFriendsTabsAdapter;
import com.mitevel.mitevel.Fragments.FriendsListFragment;
import com.mitevel.mitevel.Models.Friend;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.FormUtils;
import com.mitevel.mitevel.Utils.PermissionUtils;
import com.google.android.material.tabs.TabLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsActivity extends TransitionActivity {

    public InviteFriendsActivity() {
        super(0);
    }

    public static final String LOG_TAG = "InviteFriendsActivity";

    /**
     * Bundle keys under which the fragment manager stores the email-tab and text-tab fragments
     * while the instance state is saved and restored.
     */
    public static final String EMAIL_KEY = "email";
    public static final String TEXT_KEY = "text";
    /**
     * Posted on the default EventBus as a plain String event when the contacts permission is
     * granted, so subscribers to String events receive this exact value.
     */
    public static final String READ_CONTACTS_GRANTED ="readContactsGranted";

    @BindView(R.id.parent) View parent;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.contacts_search_icon) TextView searchIcon;
    @BindView(R.id.contact_search_input) EditText searchInput;
    @BindView(R.id.clear_contact_search) View clearSearch;
    @BindView(R.id.invite_friends_tabs) TabLayout tabLayout;
    @BindView(R.id.invite_friends_viewpager) ViewPager viewPager;

    @BindColor(R.color.header_black) int headerBlack;
    @BindColor(R.color.light_gray) int lightGray;

    /**
     * Owns the two tab fragments; it is created in onCreate, and state saving, search and the
     * invite action all use it afterwards.
     */
    private InviteFriendsTabsAdapter inviteFriendsTabsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenName = "Invite Friends";
        setContentView(R.layout.invite_friends);
        // The content view must be set before binding so the ids can be found, and binding must
        // come before any use of the annotated views and colours below.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        inviteFriendsTabsAdapter = new InviteFriendsTabsAdapter(this.getSupportFragmentManager());
        viewPager.setAdapter(inviteFriendsTabsAdapter);
        tabLayout.setupWithViewPager(viewPager);


        // After recreation, hand the fragments saved in onSaveInstanceState back to the adapter;
        // its getItem creates a fragment only when the matching field is null, so the restored
        // instances are reused.
        if (savedInstanceState != null) {
            inviteFriendsTabsAdapter.setTextFragment((FriendsListFragment) getSupportFragmentManager().getFragment(savedInstanceState, TEXT_KEY));
            inviteFriendsTabsAdapter.setEmailFragment((FriendsListFragment) getSupportFragmentManager().getFragment(savedInstanceState, EMAIL_KEY));
        }

        // Runs on every creation, including recreation, and does nothing when the permission is
        // already granted.
        this.processReadContacts();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A fragment may still be null if the pager never requested that tab, so each one is saved
        // only when present.
        if (inviteFriendsTabsAdapter.getTextFragment() != null) {
            getSupportFragmentManager().putFragment(outState, TEXT_KEY, inviteFriendsTabsAdapter.getTextFragment());
        }

        if (inviteFriendsTabsAdapter.getEmailFragment() != null) {
            getSupportFragmentManager().putFragment(outState, EMAIL_KEY, inviteFriendsTabsAdapter.getEmailFragment());
        }
    }

    /**
     * Requests READ_CONTACTS only when it is missing. If the system says a rationale should be
     * shown, a dialog explains the need and requests the permission from its positive button;
     * otherwise the request goes out at once, with request code 0 in both paths.
     */
    private void processReadContacts () {
        if (!PermissionUtils.isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                new MaterialDialog.Builder(InviteFriendsActivity.this)
                        .content(R.string.need_read_contacts)
                        .contentLineSpacing(1.618F)
                        .positiveText(android.R.string.yes)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                requestPermission(Manifest.permission.READ_CONTACTS, 0);
                            }
                        })
                        .show();
            } else {
                requestPermission(Manifest.permission.READ_CONTACTS, 0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not checked and only the first result is read, since this screen
        // requests the single contacts permission; an empty result array posts nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(READ_CONTACTS_GRANTED);
        }
    }

    @OnClick(R.id.clear_contact_search)
    public void onClearSearchInputClick() {
        // Clearing the text fires onTextChanged below, which hides this button and passes the
        // empty prefix to both lists.
        searchInput.setText("");
    }

    /**
     * Bound to the after-text-changed callback, so it sees the final text after each edit,
     * including the clear above.
     */
    @OnTextChanged(value = R.id.contact_search_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(final CharSequence charSequence) {
        // The clear button is visible only while the field has text.
        if (charSequence.toString().isEmpty()) {
            clearSearch.setVisibility(View.GONE);
        } else {
            clearSearch.setVisibility(View.VISIBLE);
        }

        // Filters both tabs at once, so switching tabs keeps the same search applied.
        inviteFriendsTabsAdapter.updateContentWithPrefix(charSequence.toString());
    }


    @OnFocusChange(R.id.contact_search_input)
    public void onFocusChange(boolean hasFocus) {
        // The icon and text are dark while the field has focus and light gray otherwise; the
        // invite action moves focus away, which turns them gray again.
        if (hasFocus) {
            searchIcon.setTextColor(headerBlack);
            searchInput.setTextColor(headerBlack);
        } else {
            searchIcon.setTextColor(lightGray);
            searchInput.setTextColor(lightGray);
        }
    }

    /**
     * Builds an invitation for whichever tab is visible from the one shared selection: tab 0 sends
     * an SMS and any other tab sends an email. Friends lacking the matching contact field are
     * skipped, and nothing is launched if no one remains.
     */
    private void inviteFriends() {
        // Copies the static selection into a list so the loops read a snapshot with index access.
        List<Friend> selectedFriends = new ArrayList<>(InviteFriendsTabsAdapter.getSelected());

        // text
        if (viewPager.getCurrentItem() == 0) {
            StringBuilder recipients = new StringBuilder();
            for(int i = 0; i < selectedFriends.size(); i++) {
                if (selectedFriends.get(i).getPhoneNumber() == null) {
                    continue;
                }

                // A semicolon goes only between numbers; for example, selected numbers 5551, null
                // and 5552 give "5551;5552".
                if (recipients.length() != 0) {
                    recipients.append(";");
                }

                recipients.append(selectedFriends.get(i).getPhoneNumber());
            }

            if (!recipients.toString().isEmpty()) {
                // Uses ACTION_VIEW with the SMS MIME type and the address and sms_body extras,
                // offered through a chooser titled with send_using.
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setType("vnd.android-dir/mms-sms");
                it.putExtra("address", recipients.toString());
                it.putExtra("sms_body", getString(R.string.invite_message));
                startActivity(Intent.createChooser(it, getString(R.string.send_using)));
            }
        }

        // email
        else {
            List<String> recipients = new ArrayList<>();
            for(Friend friend : selectedFriends) {
                if (friend.getEmail() == null) {
                    continue;
                }
                recipients.add(friend.getEmail());
            }

            if (recipients.size() > 0) {
                String[] stringRecipients = recipients.toArray(new String[recipients.size()]);
                // The mailto URI has no address part and only carries the URI-encoded subject; the
                // recipients travel as the EXTRA_EMAIL array and the invite text as EXTRA_TEXT.
                String uriString = "mailto:?subject=" + Uri.encode(getString(R.string.invite_email_title));
                Uri uri = Uri.parse(uriString);
                Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                it.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                it.putExtra(Intent.EXTRA_EMAIL, stringRecipients);
                it.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_message));
                startActivity(Intent.createChooser(it, getString(R.string.send_using)));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.invite_friends_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.invite_button) {
            // Hides the keyboard and moves focus to the root view, so the search field loses focus
            // before the chooser opens.
            FormUtils.closeKeyboard(InviteFriendsActivity.this);
            parent.requestFocus();
            inviteFriends();
            return true;
        }
        // Other items, including the up arrow, go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
