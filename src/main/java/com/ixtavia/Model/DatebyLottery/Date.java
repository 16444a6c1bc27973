package com.ixtavia.Model.DatebyLottery;

import java.io.Serializable;

/** Only declared as a field type by the bid screens; no member of it is used. */
public class Date implements Serializable {
}
