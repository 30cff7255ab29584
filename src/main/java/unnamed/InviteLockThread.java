package unnamed;

/**
 * Background thread that posts the lock change of an invite (op_id=3, which toggles its vote lock)
 * and switches screens on success.
 */
final class InviteLockThread extends InviteDescribeThread {

    InviteLockThread(UpdateInviteController owner, String inviteId) {
        super(owner, "&op_id=3&inv_id=" + encode(inviteId));
    }
}
