//Stand-in for ENode Designer: the settings the designer keeps for one device
package enode.common.interfac;

public class ENodeDeviceSettings {

	public static class FtpLoginInformation {
		private String baseDirectory, username, password;
		public void setBaseDirectory(String baseDirectory) { this.baseDirectory = baseDirectory; }
		public void setUsername(String username) { this.username = username; }
		public void setPassword(String password) { this.password = password; }
	}

	private final FtpLoginInformation ftpLoginInformation = new FtpLoginInformation();
	private int commandTimeout, commandArbitrationTimeout, timeSyncArbitrationTimeout, cfeStartupTime;
	private boolean timeSyncUTC;

	public void setCommandTimeout(int commandTimeout) { this.commandTimeout = commandTimeout; }
	public void setCommandArbitrationTimeout(int commandArbitrationTimeout) { this.commandArbitrationTimeout = commandArbitrationTimeout; }
	public void setTimeSyncArbitrationTimeout(int timeSyncArbitrationTimeout) { this.timeSyncArbitrationTimeout = timeSyncArbitrationTimeout; }
	public void setTimeSyncUTC(boolean timeSyncUTC) { this.timeSyncUTC = timeSyncUTC; }
	public void setCFEStartupTime(int cfeStartupTime) { this.cfeStartupTime = cfeStartupTime; }
	public FtpLoginInformation getFtpLoginInformation() { return ftpLoginInformation; }

	@Override
	public String toString() {
		return "command timeout " + commandTimeout + ", command arbitration timeout " + commandArbitrationTimeout + ", time sync arbitration timeout " + timeSyncArbitrationTimeout
				+ ", time sync UTC " + timeSyncUTC + ", CFE start-up " + cfeStartupTime + ", FTP base " + ftpLoginInformation.baseDirectory + ", user " + ftpLoginInformation.username + ", password " + ftpLoginInformation.password;
	}
}
