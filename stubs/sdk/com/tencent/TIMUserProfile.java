package com.tencent;

/*
 * Stand-in for the outside Tencent IM SDK's user profile type. The app only names it (in
 * lannerix.presenters.viewinface.ProfileView) and calls none of its members.
 */
public class TIMUserProfile {
}
