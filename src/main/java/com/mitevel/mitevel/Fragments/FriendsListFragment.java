/*
 * Shows the device's contacts as either an email list or a phone list, chosen by the "type"
 * argument, and loads them off the main thread. onCreateView binds views through ButterKnife,
 * registers on EventBus and reads the type. onActivityCreated loads at once if READ_CONTACTS is
 * already granted; otherwise a "readContactsGranted" String event starts the load later. The
 * background task fills FriendManager's cached list, then setUpFriendsList moves to the UI thread
 * to build the adapter, show the count and hide the loading view. updateContentWithPrefix passes
 * search text to the adapter once it exists.
 */
package com.mitevel.mitevel.Fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mitevel.mitevel.Adapters.InviteFriends.FriendsListAdapter;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.InviteFriends.FriendManager;

import de.greenrobot.event.EventBus;

public class FriendsListFragment extends Fragment {

    private FriendsListAdapter friendsListAdapter;
    private String type;
    private Unbinder unbinder;

    @BindView(R.id.phone_contacts_count) TextView countView;
    @BindView(R.id.friends_list) ListView friendsList;
    @BindView(R.id.loading_friends) View loading;
    @BindString(R.string.invite_by_email) String byEmail;
    @BindString(R.string.showing_contacts) String showingContacts;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.friends_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);
        // The arguments must hold a "type" string; it is later compared with byEmail to pick email
        // contacts, and any other value means phone contacts.
        type = getArguments().getString("type");
        // The count reads 0 until loading finishes; showingContacts is a format string that takes
        // the count as its one argument.
        countView.setText(String.format(showingContacts,0));
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int hasReadContactsPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS);
        if (hasReadContactsPermission == PackageManager.PERMISSION_GRANTED) {
            fetchFriends();
        }
    }

    /**
     * EventBus calls this for every posted String; only "readContactsGranted" starts a load, which
     * covers the case where permission was missing in onActivityCreated.
     */
    public void onEvent(String event) {
        if (event.equals("readContactsGranted")) {
            fetchFriends();
        }
    }

    private void fetchFriends(){
        if(isAdded()){

            new AsyncTask<Void, Void, Void>(){

                @Override
                protected Void doInBackground(Void... params) {
                    // The returned list is dropped; the call only makes FriendManager load and
                    // sort its cached list on this worker thread before the adapter is built.
                    if(type.equals(byEmail))
                        FriendManager.getInstance().getEmailFriends();
                    else
                        FriendManager.getInstance().getPhoneFriends();

                    // Still on the worker thread here; setUpFriendsList posts its view work to the
                    // UI thread itself.
                    setUpFriendsList();
                    return null;
                }
            }.execute();
        }
    }

    public void setUpFriendsList(){
        if(isAdded()){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The view can be destroyed between posting and running, and unbind sets
                    // friendsList to null, so this check skips work on a view that is gone.
                    if (friendsList == null || getActivity() == null) return;
                    friendsListAdapter = new FriendsListAdapter(getActivity(), type, countView);
                    friendsList.setAdapter(friendsListAdapter);
                    // Example: if the adapter holds 42 contacts, the text becomes showingContacts
                    // formatted with 42.
                    countView.setText(String.format(showingContacts, friendsListAdapter.getCount()));
                    loading.setVisibility(View.GONE);
                }
            });
        }
    }

    public void updateContentWithPrefix(String query){
        if(friendsListAdapter!=null){
            friendsListAdapter.updateContentWithPrefix(query);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so each view lifetime registers once;
        // unbind then clears the bound view fields.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
