package io.rong.imlib.model;

/*
 * Stand-in for the outside RongCloud IM SDK: the common base of a message's payload
 * (TextMessage is the one kind the app sends and reads).
 */
public abstract class MessageContent {
}
