-- Vehicle screens of the library: a locomotive with two reported faults (the second one from DSAT), for the
-- fault list and its confirm-realised action.
INSERT INTO Locomotive VALUES ('EU07-1002', 'EU07-1002', 'EU07', 15.9, 80.0, 60.0, 4, 'PE', 'PL', '915100071002', '915100071002', '{"Incidents":[{"Id":"5201","LocomotiveId":"EU07-1002","CreateDate":"2020-09-09T08:00:00.000+0200","CreatedByWorkerId":"101","Description":"Nie działa oświetlenie kabiny","Pos":"1"},{"Id":"5202","LocomotiveId":"EU07-1002","CreateDate":"2020-09-10T12:30:00.000+0200","CreatedByWorkerId":"103","Description":"Pęknięta szyba boczna","isFromDSAT":true,"Pos":"2"}]}', 0);
-- A fault reported on train car 31514665001-1 (its card lists the faults of a train car).
UPDATE TrainCar SET Content = '{"Incidents":[{"Id":"5301","TrainCarId":"31514665001-1","CreateDate":"2020-09-07T09:20:00.000+0200","CreatedByWorkerId":"102","Description":"Uszkodzona klapa wysypowa","Pos":"1"}]}' WHERE Id = '31514665001-1';
