package app.checksum;

import app.model.ChecksumRecord;

/**
 * Each setter takes a single string. setSettingRecord and getSettingRecord move a whole
 * ChecksumRecord at once, and clearSettings takes no arguments.
 */
public interface ConfigDao {

  void setSettingB(String settingB);

  void setSettingD(String settingD);

  void setSettingE(String settingE);

  void setSettingF(String settingF);

  void setSettingG(String settingG);

  void setSettingH(String settingH);

  void setSettingI(String settingI);

  void setSettingJ(String settingJ);

  void setSettingK(String settingK);

  void setSettingL(String settingL);

  void setSettingM(String settingM);

  void setSettingN(String settingN);

  void setSettingO(String settingO);

  void setSettingP(String settingP);

  void setSettingQ(String settingQ);

  void setSettingR(String settingR);

  void setSettingS(String settingS);

  void setSettingT(String settingT);

  void setSettingU(String settingU);

  void setSettingV(String settingV);

  void setSettingW(String settingW);

  void setSettingY(String settingY);

  void clearSettings();

  void setSettingRecord(ChecksumRecord settingsRecord);

  ChecksumRecord getSettingRecord();
}
