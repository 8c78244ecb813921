/*
 * Account page shown as a child fragment. Creating the view sends a logged-out user to
 * LoginActivity. The page opens an award web view through parentFragment.gotoView and shows a
 * change-password button only for a logged-in user with a stored phone number. A logout button
 * removes the stored user through UserDefault and restarts LoginActivity.
 */
package com.evtemex.www;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evtemex.www.common.UserDefault;

public class MeFragment extends BaseChildFragment
{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_me, null);
        // A logged-out user is sent to LoginActivity. initView below still runs on this view.
        if(!isLogined(getActivity())){
            getActivity().finish();
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        initView(view);
        return view;

    }

    private void initView(View view) {
        Button myawardBtn = (Button) view.findViewById(R.id.myaward_btn);
        myawardBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Navigates inside the parent fragment to WebViewFragment at path "/myaward"
                // instead of starting a new activity.
                parentFragment.gotoView(WebViewFragment.class, "/myaward");
            }
        });

        Button changepasswordBtn = (Button) view.findViewById(R.id.changepassword_btn);

        // The cast requires the host activity to extend BaseFragmentActivity.
        BaseFragmentActivity activity = (BaseFragmentActivity) getActivity();
        // The || short-circuits, so getUserInfo is read only for a logged-in user. A logged-in
        // account with an empty phone gets the button hidden with GONE, so it takes no space, and
        // no listener is set.
        if(!activity.isLogined() || activity.getUserInfo().getMobilePhone().isEmpty()){
            changepasswordBtn.setVisibility(View.GONE);
        }else{
            changepasswordBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    startActivity(new Intent(getActivity(), ChangePasswrodActivity.class));
                }
            });
        }

        Button logoutBtn = (Button) view.findViewById(R.id.logout_btn);
        logoutBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clears the stored user before returning to LoginActivity and finishing the host.
                UserDefault.removeUserDefault(getActivity());
                getActivity().finish();
                startActivity(new Intent(getActivity(),LoginActivity.class));
            }
        });

    }
}
