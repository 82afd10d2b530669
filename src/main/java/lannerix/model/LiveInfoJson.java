package lannerix.model;

/**
 * One live room as LiveListView and EnterQuiteRoomView receive it. No member of it is read yet.
 */
public class LiveInfoJson {
}
