package lannerix.model;

/**
 * One member of a live room, as MembersDialogView receives them. No member of it is read yet.
 */
public class MemberInfo {
}
